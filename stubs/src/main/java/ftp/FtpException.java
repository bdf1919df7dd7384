package ftp;

public class FtpException extends Exception {

    public FtpException(String message) {
        super(message);
    }

}
