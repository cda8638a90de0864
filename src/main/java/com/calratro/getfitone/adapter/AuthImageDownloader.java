/*
 * Supplies image streams for Universal Image Loader by opening a URL connection for each image
 * request. Both constructors build one SSL socket factory up front, and getStreamFromNetwork puts
 * it, together with a hostname verifier, on every HTTPS connection before reading. Timeouts and
 * buffer size come from the BaseImageDownloader base class.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class AuthImageDownloader extends BaseImageDownloader {

    /**
     * Built once per instance in the constructor and shared by every HTTPS connection this
     * downloader opens.
     */
    private SSLSocketFactory mSSLSocketFactory;
    /**
     * In spite of its name, this verifier passes every check to the platform default hostname
     * verifier, looked up at the moment of each verify call.
     */
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };


    public AuthImageDownloader(Context context) {
        super(context);
        // The base constructor runs first, so the socket factory is set before any image request
        // can reach getStreamFromNetwork.
        SSLContext sSLContext = sslContextForTrustedCertificates();
        mSSLSocketFactory= sSLContext.getSocketFactory();
    }

    public AuthImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
        SSLContext sSLContext = sslContextForTrustedCertificates();
        mSSLSocketFactory= sSLContext.getSocketFactory();
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra)
            throws IOException {
        URL url = null;
        // A malformed URL is rethrown unchanged, so the image loader sees it as an ordinary
        // IOException.
        try {
            url = new URL(imageUri);
        } catch (MalformedURLException e) {
            throw e;
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // connectTimeout and readTimeout are inherited fields, set by whichever super constructor
        // was called.
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        // Plain http connections skip this block and use the connection as it was opened.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection)
                    .setSSLSocketFactory(mSSLSocketFactory);
            ((HttpsURLConnection) connection)
                    .setHostnameVerifier(DO_NOT_VERIFY);
        }

        // The connection is opened here; the caller owns the returned stream and must close it.
        return new BufferedInputStream(connection.getInputStream(),
                BUFFER_SIZE);
    }

    /**
     * Asks for an "SSL" protocol context and initialises it with no key managers, no trust
     * managers and no random source, so the JSSE provider falls back to its defaults for each.
     */
    public SSLContext sslContextForTrustedCertificates() {
        SSLContext sslcontext = null;
        try {
            sslcontext = SSLContext.getInstance("SSL");
            try {
                sslcontext.init(null, null, null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            // On NoSuchAlgorithmException the context stays null and that null is returned; on
            // KeyManagementException an uninitialised context is returned.
            e.printStackTrace();
        }
        return sslcontext;
    }

    class miTM implements TrustManager, X509TrustManager {
        public boolean isServerTrusted(X509Certificate[] certs) {
            return true;
        }

        public boolean isClientTrusted(X509Certificate[] certs) {
            return true;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
            return;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
            return;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

}
