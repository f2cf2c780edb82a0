/*
 * Contract for a cipher that encrypts and decrypts whole byte arrays.
 */
package cafebabe;

/**
 * 字节加密接口
 */
public interface ByteCipher {
    byte[] encrypt(byte[] bytes);

    byte[] decrypt(byte[] bytes);
}
