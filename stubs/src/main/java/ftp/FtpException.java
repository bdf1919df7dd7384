// The bundled FTP library's own exception class (not a stand-in), moved here from enterprise/src/main/java/ftp
// because the stand-ins FtpConnection and FtpFileList beside it throw it.
package ftp;

public class FtpException extends Exception {

    public FtpException(String message) {
        super(message);
    }

}
