package org.galsatia;

public class CertificateConstants {
    public static class CertificateHolder{
        // DER-encoded RSA public key
        public static final byte[] certificateBytes={};
    }
}
