// Stand-in for the game (Minecraft): Resource, one file of a data pack.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class class_3298 {
    private final URL url;

    class_3298(URL url) {
        this.url = url;
    }

    public InputStream method_14482() throws IOException {
        return url.openStream();
    }
}
