package com.calratro.getfitone.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The byte and hex conversions that build and read the watch's frames. */
public class ConvertHelperTest {

    @Test
    public void readsFrameBytesAsUnsignedNumbersAndHex() {
        byte[] frame = {(byte) 0xD2, 0x01, 0x00, (byte) 0xFF};
        assertArrayEquals(new int[]{210, 1, 0, 255}, ConvertHelper.byte2HexToIntArr(frame));
        assertArrayEquals(new String[]{"D2", "01", "00", "FF"}, ConvertHelper.byte2HexToStrArr(frame));
        assertArrayEquals(new String[]{"FE", "0A", "21"}, ConvertHelper.spilt2word("FE0A21"));
        // Ten 16-bit samples of a blood-pressure wave, low byte first.
        byte[] wave = new byte[20];
        wave[0] = (byte) 0xDC;
        wave[1] = 0x05;
        assertEquals(1500, ConvertHelper.byte2HexForAdcTranslateIntArr(wave)[0]);
        assertEquals(10, ConvertHelper.byte2HexForAdcTranslateIntArr(wave).length);
    }

    @Test
    public void writesNumbersAsFrameBytes() {
        assertArrayEquals(new byte[]{0x07, (byte) 0xE8}, ConvertHelper.HexStringToBinary("07E8"));
        assertEquals((byte) 0xE8, ConvertHelper.loUint16((short) 2024));
        assertEquals(0x07, ConvertHelper.hiUint16((short) 2024));
        assertArrayEquals(new byte[]{0, 0, 0x01, 0x2C}, ConvertHelper.intToBytes(300));
    }

    @Test
    public void cutsNamesToTheFrameWithoutSplittingACharacter() {
        // Each of these characters is three bytes in UTF-8: 8 bytes hold two of them.
        assertEquals(6, ConvertHelper.getNickByte("张三李四", 8).length);
        assertEquals("张三", ConvertHelper.getNickString("张三李四", 8));
        assertArrayEquals("Ann".getBytes(StandardCharsets.UTF_8), ConvertHelper.getNickByte("Ann", 12));
    }
}
