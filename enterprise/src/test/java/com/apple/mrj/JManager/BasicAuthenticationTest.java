/*
 * Checks that the text BasicAuthentication.encryptString produces is turned back into the original
 * credentials by decrypt, using in-memory byte streams on both sides.
 */
package com.apple.mrj.JManager;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The applet session's basic authentication: what encryptString writes, decrypt reads back.
 */
public class BasicAuthenticationTest {

    @Test
    public void dataOfWholeThreeByteChunksDecodesWithoutPadding() throws Exception {
        // Twelve characters split into four whole 3-byte chunks, so the encoded text needs no
        // padding at its end.
        String credentials = "user:secret!";
        String encoded = BasicAuthentication.encryptString(credentials);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BasicAuthentication.decrypt(new ByteArrayInputStream(encoded.getBytes()), out);
        assertEquals(credentials, out.toString());
    }
}
