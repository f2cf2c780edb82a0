package cafebabe;

/**
 * The encryption of a verify-code write to a device: the two random numbers of the session (the
 * app's and the device's) it is made from.
 */
public class CoapEncrypt {
    public final String randomNumberOne;

    public final String randomNumberTwo;

    public CoapEncrypt(String randomNumberOne, String randomNumberTwo) {
        this.randomNumberOne = randomNumberOne;
        this.randomNumberTwo = randomNumberTwo;
    }
}
