// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.decryption;

import za.co.sb.core.to.TransferObject;

public class FileTO implements TransferObject {

    private byte[] inputFile;
    private String inputFilePath;

    public byte[] getInputFile() { return inputFile; }
    public void setInputFile(byte[] inputFile) { this.inputFile = inputFile; }
    public String getInputFilePath() { return inputFilePath; }
    public void setInputFilePath(String inputFilePath) { this.inputFilePath = inputFilePath; }
}
