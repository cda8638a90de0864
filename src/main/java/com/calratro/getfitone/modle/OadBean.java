/*
 * Holds three version descriptions, each with a download URL, version, type, device type,
 * description, size, MD5 and matching New* fields. The outer bean only stores and returns the
 * three nested beans, which stay null until their setters run. Version1Bean and Version2Bean
 * declare the same fields with the same types, and both type DeviceType, NewSize, NewUrl and
 * NewVersion as Object. Version3Bean declares all of those as String except NewSize, and it alone
 * overrides toString. No method compares versions or checks sizes or hashes; these classes only
 * carry values.
 */
package com.calratro.getfitone.modle;

public class OadBean {

    /**
     * Null until setVersion1 is called, as are the other two; each getter returns whatever
     * reference was last stored, or null.
     */
    private Version1Bean Version1;

    private Version2Bean Version2;

    private Version3Bean Version3;

    public Version1Bean getVersion1() {
        return Version1;
    }

    public void setVersion1(Version1Bean Version1) {
        this.Version1 = Version1;
    }

    public Version2Bean getVersion2() {
        return Version2;
    }

    public void setVersion2(Version2Bean Version2) {
        this.Version2 = Version2;
    }

    public Version3Bean getVersion3() {
        return Version3;
    }

    public void setVersion3(Version3Bean Version3) {
        this.Version3 = Version3;
    }

    /**
     * Plain holder with no logic. Its Object-typed fields accept any value, so a reader must check
     * or cast what getDeviceType, getNewSize, getNewUrl or getNewVersion return before using it as
     * text or a number.
     */
    public static class Version1Bean {
        private String Url;
        private String Version;
        private String Type;
        /**
         * Typed Object here but String in Version3Bean, so code reading DeviceType as a String
         * cannot serve both classes without a cast.
         */
        private Object DeviceType;
        private String Des;
        private String Size;
        private Object NewSize;
        private String MD5;
        /**
         * NewMD5 is a String, while NewSize, NewUrl and NewVersion beside it are Object.
         */
        private String NewMD5;
        private Object NewUrl;
        private Object NewVersion;


        public Object getNewUrl() {
            return NewUrl;
        }

        public void setNewUrl(Object newUrl) {
            NewUrl = newUrl;
        }

        public Object getNewVersion() {
            return NewVersion;
        }

        public void setNewVersion(Object newVersion) {
            NewVersion = newVersion;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getType() {
            return Type;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment still targets
         * the field.
         */
        public void setType(String type) {
            Type = type;
        }

        public Object getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(Object DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getDes() {
            return Des;
        }

        public void setDes(String Des) {
            this.Des = Des;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public Object getNewSize() {
            return NewSize;
        }

        public void setNewSize(Object NewSize) {
            this.NewSize = NewSize;
        }

        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getNewMD5() {
            return NewMD5;
        }

        public void setNewMD5(String NewMD5) {
            this.NewMD5 = NewMD5;
        }
    }

    /**
     * Same fields and types as Version1Bean. Neither class extends the other or a shared base, so
     * a change to one is not reflected in the other.
     */
    public static class Version2Bean {
        private String Url;
        private String Version;
        private String Type;
        private Object DeviceType;
        private String Des;
        private String Size;
        private Object NewSize;
        private String MD5;
        private String NewMD5;

        /**
         * Object-typed as in Version1Bean, so getNewUrl gives no String without a cast.
         */
        private Object NewUrl;
        private Object NewVersion;

        public Object getNewUrl() {
            return NewUrl;
        }

        public void setNewUrl(Object newUrl) {
            NewUrl = newUrl;
        }

        public Object getNewVersion() {
            return NewVersion;
        }

        public void setNewVersion(Object newVersion) {
            NewVersion = newVersion;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public Object getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(Object DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getDes() {
            return Des;
        }

        public void setDes(String Des) {
            this.Des = Des;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public Object getNewSize() {
            return NewSize;
        }

        public void setNewSize(Object NewSize) {
            this.NewSize = NewSize;
        }

        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getNewMD5() {
            return NewMD5;
        }

        public void setNewMD5(String NewMD5) {
            this.NewMD5 = NewMD5;
        }
    }

    /**
     * Differs from the other two beans in field types: DeviceType, NewUrl and NewVersion are
     * Strings here, so their getters return values ready for string use, while NewSize stays
     * Object.
     */
    public static class Version3Bean {
        private String Url;
        private String Version;
        private String Type;
        private String DeviceType;
        private String Des;
        private String Size;
        /**
         * Left as Object even here, so toString prints it without the quotes that surround the
         * String fields.
         */
        private Object NewSize;
        private String MD5;
        private String NewMD5;

        private String NewUrl;
        private String NewVersion;


        public String getNewUrl() {
            return NewUrl;
        }

        /**
         * The parameter name is lowercase, so the field is assigned without needing this.
         */
        public void setNewUrl(String newUrl) {
            NewUrl = newUrl;
        }

        public String getNewVersion() {
            return NewVersion;
        }

        public void setNewVersion(String newVersion) {
            NewVersion = newVersion;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getDes() {
            return Des;
        }

        public void setDes(String Des) {
            this.Des = Des;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public Object getNewSize() {
            return NewSize;
        }

        public void setNewSize(Object NewSize) {
            this.NewSize = NewSize;
        }

        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getNewMD5() {
            return NewMD5;
        }

        public void setNewMD5(String NewMD5) {
            this.NewMD5 = NewMD5;
        }

        /**
         * The only toString among the nested beans; Version1Bean and Version2Bean print the
         * default class-name-and-hash form from Object.toString. Fields print in a different order
         * from their declarations, starting with NewUrl and NewVersion.
         */
        @Override
        public String toString() {
            return "Version3Bean{" +
                    "NewUrl='" + NewUrl + '\'' +
                    ", NewVersion='" + NewVersion + '\'' +
                    ", Version='" + Version + '\'' +
                    ", Url='" + Url + '\'' +
                    ", Type='" + Type + '\'' +
                    ", DeviceType='" + DeviceType + '\'' +
                    ", Des='" + Des + '\'' +
                    ", Size='" + Size + '\'' +
                    ", NewSize=" + NewSize +
                    ", MD5='" + MD5 + '\'' +
                    ", NewMD5='" + NewMD5 + '\'' +
                    '}';
        }
    }
}
