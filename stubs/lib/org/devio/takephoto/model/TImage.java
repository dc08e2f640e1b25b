// Stand-in for TakePhoto (no registry serves it): a picked photo, by the path of its compressed file.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) { this.compressPath = compressPath; }

    public String getCompressPath() { return compressPath; }
}
