package cafebabe;

/**
 * The Pinyin util
 */
public final class PinyinUtil {
    public static int getIndex(char carChinese) {
        // Offset from the start of the CJK block, split across three tables of 7000 entries each.
        int chrAsc = carChinese - 0x4E00;
        if (chrAsc >= 0 && chrAsc < 7000) {
            return readCode(PinyinIndexPart1.highBits, PinyinIndexPart1.lowBytes, chrAsc);
        } else if (7000 <= chrAsc && chrAsc < 14000) {
            return readCode(PinyinIndexPart2.highBits, PinyinIndexPart2.lowBytes, chrAsc - 7000);
        } else {
            // The third table is indexed by an offset that does not continue from 14000, so its
            // entries are not contiguous with the second range.
            return readCode(PinyinIndexPart3.highBits, PinyinIndexPart3.lowBytes, chrAsc - 0x36B0);
        }
    }

    /**
     * Reads a nine bit code: the low eight bits from the byte table, the ninth bit from the bit flags.
     */
    public static short readCode(byte[] array1, byte[] array2, int chrAsc2) {
        // The ninth bits are packed eight to a byte, so index 10 reads byte 1, bit 2.
        int byteIndex = chrAsc2 / 8;
        int bitIndex = chrAsc2 % 8;
        short code = (short) (array2[chrAsc2] & 0xff);
        return (array1[byteIndex] & PinyinTable.bitMasks[bitIndex]) != 0 ? (short) (code | 0x100) : code;
    }

    /**
     * Get pinyin string from chinese character.
     *
     * @param chinese chinese character
     * @return Pinyin string.
     */
    public static String toPinyin(char chinese) {
        // An index of 0 counts as having no pinyin, so such characters come back unchanged, like
        // any non-Chinese character.
        boolean isChinese = (chinese >= 0x4E00 && chinese <= 0x9FA5 && getIndex(chinese) > 0) || '〇' == chinese;
        if (isChinese) {
            if (chinese == '〇') {
                return "LING";
            }
            return PinyinTable.pinyins[getIndex(chinese)];
        } else {
            return String.valueOf(chinese);
        }
    }
}
