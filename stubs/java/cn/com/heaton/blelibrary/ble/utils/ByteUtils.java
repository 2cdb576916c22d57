// Stand-in for BleLib's (cn.com.heaton.blelibrary) ByteUtils: hex text <-> bytes helpers, in the
// shapes the app's frame parsers expect.
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /**
     * Bytes as a bracketed, comma-separated list of two-digit upper-case hex values, e.g.
     * {0x02, 0x42, 0x03} gives "[02,42,03]"; null or empty gives "[]".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("[");
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) sb.append(',');
                appendHex(sb, bytes[i]);
            }
        }
        return sb.append(']').toString();
    }

    /** Bytes as one run of upper-case hex digits, e.g. "0244014503"; null gives "". */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) appendHex(sb, b);
        }
        return sb.toString();
    }

    /**
     * Hex text (two digits per byte, either case; whitespace ignored) to bytes, e.g. "0244014503"
     * gives {02, 44, 01, 45, 03}. An odd digit count is read as if a leading 0 were present.
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) return new byte[0];
        String s = hex.replaceAll("\\s", "");
        if ((s.length() & 1) == 1) s = "0" + s;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    private static void appendHex(StringBuilder sb, byte b) {
        sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
    }
}
