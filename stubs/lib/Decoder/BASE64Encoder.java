// Stand-in for the Decoder.BASE64Encoder class (no registry serves it): MIME Base64 in lines of 76 via java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder().encodeToString(data);
    }
}
