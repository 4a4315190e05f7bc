/*
 * Converts between byte arrays and standard Base64 text with '=' padding, using lookup tables that
 * the static initializer builds once. encode takes the input three bytes at a time, turns each
 * group into four table characters, and pads a final group of one or two bytes. decode strips
 * spaces, tabs, CR and LF in place and requires the remaining length to be a multiple of four. It
 * converts all groups but the last in a loop, then handles the last, possibly padded, group on its
 * own. Both methods return null for null input, and decode returns null rather than throwing when
 * text fails any of its checks.
 */
package com.selvivo.zhixue.codec;

/**
 * Base64编码解码类
 *
 */
public final class Base64Util {
    /**
     * 默认用于补足4位的后几位数据的字符。
     */
    private static char PAD_CHAR = '=';

    /**
     * Base64解码表。
     */
    private static byte[] DECODE_TABLE = new byte[128];

    /**
     * Base64编码表，Base64的二进制字节到64个可打印符的映射表。
     */
    private static char[] ENCODE_TABLE = new char[64];

    static {
        // Every entry starts at -1, so any ASCII character outside the alphabet, including '=', is
        // rejected by isBase64Char.
        for (int i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }
        // Uppercase letters map to 0-25, lowercase to 26-51 and digits to 52-61. For example, 'C'
        // gives 2, 'c' gives 28 and '0' gives 52.
        for (int i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'A' + 0);
        }
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;

        // ENCODE_TABLE is the inverse of DECODE_TABLE: for every alphabet character c,
        // ENCODE_TABLE[DECODE_TABLE[c]] is c again.
        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int j = 26, k = 0; j <= 51; ++j, ++k) {
            ENCODE_TABLE[j] = (char) ('a' + k);
        }
        for (int m = 52, n = 0; m <= 61; ++m, ++n) {
            ENCODE_TABLE[m] = (char) ('0' + n);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 去除字符数组中的空白字符串
     *
     * @param data
     *            字符数组
     * @return 去除了空白字符的字符数组的有效长度
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        // Kept characters shift left over removed ones. Slots past the returned count keep stale
        // characters, so callers must read only that many entries.
        int nonWSIdx = 0;
        for (char n : data) {
            if (!isWhitespace(n)) {
                data[nonWSIdx++] = n;
            }
        }
        return nonWSIdx;
    }

    /**
     * 判断一个字符是否是空白字符串。
     *
     * @param c
     *            字符
     * @return 是空白字符返回true； false otherwise.
     */
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isBase64Char(char c) {
        // The c < 128 test must come first, because DECODE_TABLE has only 128 entries and indexing
        // it with a wider char would throw.
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    /**
     * 编码
     *
     * @param data
     *            要编码的字节
     * @return base64 字符串
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        int lengthInBit = data.length * 8;
        if (lengthInBit == 0) {
            return "";
        }
        // Because the bit count is a multiple of 8, extra can only be 0, 8 or 16, which matches
        // the three switch cases below. For 5 bytes: 40 bits gives cuts 1 and extra 16, so outLen
        // is (1 + 1) * 4 = 8 characters.
        int extra = lengthInBit % 24;
        int cuts = lengthInBit / 24;

        int outLen = (extra == 0 ? cuts : cuts + 1) * 4;
        char[] out = new char[outLen];

        byte byte1;
        byte byte2;
        byte byte3;
        byte byte2_low4;
        byte byte1_low2;
        byte byte2_high4;
        byte byte3_high2;
        byte byte3_low6;

        int k = 0;
        for (int i = 0; i < cuts; i++) {
            byte1 = data[k++];
            byte2 = data[k++];
            byte3 = data[k++];

            // The low bits are saved here because the shifts below overwrite byte1, byte2 and
            // byte3.
            byte2_low4 = (byte) (byte2 & 0x0F);
            byte1_low2 = (byte) (byte1 & 0x03);
            byte3_low6 = (byte) (byte3 & 0x3F);

            // Java's >> sign-extends negative bytes, and the XOR clears the copied sign bits to
            // leave an index from 0 to 63. For example, byte1 0xFF gives (-1 >> 2) ^ 0xC0, which
            // casts to 0x3F, or 63.
            byte1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2)
                    : (byte) ((byte1 >> 2) ^ 0xC0);
            byte2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4)
                    : (byte) ((byte2 >> 4) ^ 0xF0);
            byte3 = (byte3 & 0x80) == 0 ? (byte) (byte3 >> 6)
                    : (byte) ((byte3 >> 6) ^ 0xFC);

            // byte2_high4 holds byte1's low two bits moved to bits 4-5, and byte3_high2 holds
            // byte2's low four bits moved to bits 2-5. OR-ing each with the shifted next byte
            // forms the second and third 6-bit indices.
            byte2_high4 = (byte) (byte1_low2 << 4);
            byte3_high2 = (byte) (byte2_low4 << 2);

            out[i * 4] = ENCODE_TABLE[byte1];
            out[i * 4 + 1] = ENCODE_TABLE[byte2_high4 | byte2];
            out[i * 4 + 2] = ENCODE_TABLE[byte3_high2 | byte3];
            out[i * 4 + 3] = ENCODE_TABLE[byte3_low6];
        }
        // index starts right after the characters written for the full groups.
        int index = cuts * 4;
        switch (extra) {
            case 0:
                break;
            // One leftover byte yields two characters and two pads. For the single byte 0x4D (77),
            // 77 >> 2 = 19 gives 'T' and (77 & 3) << 4 = 16 gives 'Q', so the output is "TQ==".
            case 8:
                // 一个字节，不够24位则需要补
                byte1 = data[k++];

                byte1_low2 = (byte) (byte1 & 0x03);
                byte2_high4 = (byte) (byte1_low2 << 4);

                byte1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2)
                        : (byte) ((byte1 >> 2) ^ 0xC0);

                out[index++] = ENCODE_TABLE[byte1];
                out[index++] = ENCODE_TABLE[byte2_high4];
                out[index++] = PAD_CHAR;
                out[index++] = PAD_CHAR;
                break;
            // Two leftover bytes yield three characters and one pad. The third character uses only
            // byte2's low four bits, with zeros below them.
            case 16:
                // 两个字节，不够24位则需要补
                byte1 = data[k++];
                byte2 = data[k++];

                byte2_low4 = (byte) (byte2 & 0x0F);
                byte1_low2 = (byte) (byte1 & 0x03);

                byte1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 2)
                        : (byte) ((byte1 >> 2) ^ 0xC0);
                byte2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 4)
                        : (byte) ((byte2 >> 4) ^ 0xF0);

                byte2_high4 = (byte) (byte1_low2 << 4);
                byte3_high2 = (byte) (byte2_low4 << 2);

                out[index++] = ENCODE_TABLE[byte1];
                out[index++] = ENCODE_TABLE[byte2_high4 | byte2];
                out[index++] = ENCODE_TABLE[byte3_high2];
                out[index++] = PAD_CHAR;
                break;
        }
        return new String(out);
    }

    /**
     * 解码
     *
     * @param base64Str base64字符串
     * @return 二进制数组
     */
    public static byte[] decode(String base64Str) {
        if (base64Str == null) {
            return null;
        }
        // toCharArray returns a fresh array, so removeWhitespace can compact it without touching
        // base64Str.
        char[] data = base64Str.toCharArray();
        int len = removeWhitespace(data);
        // The length is checked after whitespace is removed, so line-wrapped input still passes.
        if (len % 4 != 0) {
            return null;// 字符串长度不是4的倍数，非法的的base64字符串。
        }
        int cuts = len / 4;
        // A string that is empty or holds only whitespace reaches this point and returns an empty
        // array.
        if (cuts == 0) {
            return new byte[0];
        }
        // out is sized for full groups. The padded branches below copy into a shorter array, while
        // the unpadded branch returns out itself.
        byte[] out = new byte[cuts * 3];
        int k = 0;
        char char1;
        char char2;
        char char3;
        char char4;
        byte byte1;
        byte byte2;
        byte byte3;
        byte byte4;
        // The loop stops one group short because only the final group may hold '='. A pad in any
        // earlier group fails isBase64Char and makes the method return null.
        for (int i = 0; i < cuts - 1; i++) {
            char1 = data[k++];
            char2 = data[k++];
            char3 = data[k++];
            char4 = data[k++];
            if (!isBase64Char(char1) || !isBase64Char(char2)
                    || !isBase64Char(char3) || !isBase64Char(char4)) {
                return null;// 含有非法字符，非法的字符串。
            }
            // Decoded values lie from 0 to 63 and are never negative, so the >> shifts below bring
            // in zero bits.
            byte1 = DECODE_TABLE[char1];
            byte2 = DECODE_TABLE[char2];
            byte3 = DECODE_TABLE[char3];
            byte4 = DECODE_TABLE[char4];

            // 第一位byte:3位byte可转换为4个6位符，因而第一个byte为byte1高6位+byte2的高两位；
            out[i * 3] = (byte) ((byte1 << 2) | (byte2 >> 4));
            // 第2位byte由第二位byte编码字符的低4位和第三个byte编码字符的高4位组成。
            out[i * 3 + 1] = (byte) (((byte2 & 0x0F) << 4) | ((byte3 >> 2) & 0x0F));
            // 第三位byte由byte3的低2位和byte4组成。
            out[i * 3 + 2] = (byte) ((byte3 << 6) | (byte4));

        }

        // 最后一组对原始byte数据的还原
        int index = (cuts - 1) * 3;
        char1 = data[k++];
        char2 = data[k++];
        // The first two characters of the final group can never be pads, since even one original
        // byte needs two characters.
        if (!isBase64Char(char1) || !isBase64Char(char2)) {
            return null;// 含有非法字符，非法的字符串。
        }
        byte1 = DECODE_TABLE[char1];
        byte2 = DECODE_TABLE[char2];
        char3 = data[k++];
        char4 = data[k++];
        // 如果是后两个字符都是PAD_CHAR， 说明这个4byte只有一个原字节。
        if (isPadChar(char3) && isPadChar(char4)) {
            if ((byte2 & 0x0F) != 0) {
                return null;// 高位byte2的低4为不为0，则非法字符串。
            }
            // This group supplies one byte, so the result is two shorter than cuts * 3. For
            // example, "TQ==" gives (19 << 2) | (16 >> 4) = 77, a single byte.
            byte[] ret = new byte[cuts * 3 - 2];
            System.arraycopy(out, 0, ret, 0, index);// copy前面合法的字节数组
            ret[index] = (byte) ((byte1 << 2) | (byte2 >> 4));
            return ret;
        }
        // 如果仅有最后一个字符是PAD_CHAR,说明这个4byte只有两个原字节。
        else if (isBase64Char(char3) && isPadChar(char4)) {
            byte3 = DECODE_TABLE[char3];
            if ((byte3 & 0x03) != 0) {
                return null;// byte3的低2位不为0，则非法字符串。
            }
            // This group supplies two bytes, so the result is one shorter than cuts * 3.
            byte[] ret = new byte[cuts * 3 - 1];
            System.arraycopy(out, 0, ret, 0, index);// copy前面合法的字节数组
            ret[index] = (byte) ((byte1 << 2) | (byte2 >> 4));
            ret[index + 1] = (byte) (((byte2 & 0x0F) << 4) | ((byte3 >> 2) & 0x0F));
            return ret;
        }
        // 4个字符都是合法的。
        else if (isBase64Char(char3) && isBase64Char(char4)) {
            byte3 = DECODE_TABLE[char3];
            byte4 = DECODE_TABLE[char4];
            // 第一位byte:3位byte可转换为4个6位符，因而第一个byte为byte1高6位+byte2的高两位；
            out[index] = (byte) ((byte1 << 2) | (byte2 >> 4));
            // 第2位byte由第二位byte编码字符的低4位和第三个byte编码字符的高4位组成。
            out[index + 1] = (byte) (((byte2 & 0x0F) << 4) | ((byte3 >> 2) & 0x0F));
            out[index + 2] = (byte) ((byte3 << 6) | (byte4));

            return out;
        }
        // Reached when char3 is a pad but char4 is not, or when either character is outside the
        // alphabet.
        return null;
    }
}
