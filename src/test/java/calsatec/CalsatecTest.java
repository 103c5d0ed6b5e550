package calsatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class CalsatecTest {

    @Test
    public void endianStreamReadsBothOrdersSeeksSkipsAndEnds() throws IOException {
        EndianDataInputStream in = new EndianDataInputStream(new byte[] {1, 2, 3, 4, 5, 6});
        assertEquals(0x01020304, in.readInt());
        in.seekTo(0);
        in.byteOrder = ByteOrder.LITTLE_ENDIAN;
        assertEquals(0x04030201, in.readInt());
        in.seekTo(5);
        assertEquals(6, in.readUnsignedByte());
        in.seekTo(1);
        assertEquals(5, in.skipBytes(10));
        try {
            in.readInt();
            fail();
        } catch (EOFException expected) {
        }
        try {
            new EndianDataInputStream(new byte[2]).seekTo(3);
            fail();
        } catch (IOException expected) {
        }
        EndianDataInputStream text = new EndianDataInputStream(new byte[] {0, 3, 'h', (byte) 0xC3, (byte) 0xA9, 9});
        assertEquals("h\u00e9", text.readUTF());
        assertEquals(5, text.bytesRead);
        assertEquals(1, text.skipBytes(10));
        assertEquals(-1, text.read(new byte[2], 0, 2));
        assertEquals(-1, text.read());
        assertEquals(6, text.bytesRead);
        text.seekTo(6);
    }

    public static class Target {
        public String echo(String s) {
            return s;
        }

        public String fail() throws Exception {
            throw new Exception("checked");
        }
    }

    @Test
    public void methodInvokerCallsReportsMissingAndWrapsChecked() {
        MethodInvoker<Target> echo = new MethodInvoker<>(String.class, "echo", String.class);
        assertEquals("hi", echo.invoke(new Target(), "hi"));
        assertEquals("hi", echo.tryInvoke(new Target(), "hi"));
        assertEquals("hi", echo.invokeOrThrow(new Target(), "hi"));
        MethodInvoker<Target> missing = new MethodInvoker<>(String.class, "absent");
        assertNull(missing.tryInvoke(new Target()));
        try {
            missing.invoke(new Target());
            fail();
        } catch (AssertionError expected) {
        }
        MethodInvoker<Target> failing = new MethodInvoker<>(String.class, "fail");
        try {
            failing.tryInvoke(new Target());
            fail();
        } catch (AssertionError e) {
            assertEquals("checked", e.getCause().getMessage());
        }
        try {
            failing.invokeOrThrow(new Target());
            fail();
        } catch (AssertionError e) {
            assertEquals("checked", e.getCause().getMessage());
        }
    }

    private static ResponseBuilder builder() {
        ResponseBuilder b = new ResponseBuilder();
        b.request = new HttpRequest("http://localhost/x");
        b.protocol = Protocol.HTTP_1_1;
        b.code = 200;
        b.message = "OK";
        return b;
    }

    @Test
    public void responseBuildsCopiesAndParsesCacheControl() {
        HeadersBuilder headers = new HeadersBuilder().add("Cache-Control", "no-cache, max-age=60");
        Response response = builder().setHeaders(new Headers(headers)).build();
        assertTrue(response.toString().contains("http://localhost/x"));
        CacheControl cc = response.cacheControl();
        assertTrue(cc.noCache);
        assertEquals(60, cc.maxAgeSeconds);
        assertSame(cc, response.cacheControl());
        Response copy = new ResponseBuilder(response).build();
        assertEquals(200, copy.code);
        assertEquals(60, copy.cacheControl().maxAgeSeconds);
        ResponseBuilder noRequest = builder();
        noRequest.request = null;
        ResponseBuilder noProtocol = builder();
        noProtocol.protocol = null;
        ResponseBuilder noCode = builder();
        noCode.code = -1;
        for (ResponseBuilder bad : new ResponseBuilder[] {noRequest, noProtocol, noCode}) {
            try {
                bad.build();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }

    @Test
    public void cacheResponseWithBodyIsRefusedAndCloseClosesBody() {
        ResponseBuilder withBody = builder();
        withBody.body = ResponseBody.create(MediaType.parse("text/plain"), "x");
        Response response = withBody.build();
        try {
            builder().setCacheResponse(response);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("getCacheResponseLabel"));
        }
        assertNotNull(builder().setCacheResponse(builder().build()).build().cacheResponse);
        response.close();
    }

    @Test
    public void guardedCallsRun() throws Exception {
        try (ServerSocket server = new ServerSocket(0); Socket socket = new Socket("127.0.0.1", server.getLocalPort())) {
            AndroidCompat.applyNoDelay(socket, true);
            assertTrue(socket.getTcpNoDelay());
        }
        Configuration configuration = new Configuration();
        configuration.locale = Locale.FRANCE;
        assertEquals(Locale.FRANCE, AndroidCompat.localeOf(configuration));
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app.getResources(), AndroidCompat.resourcesOf(app));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        byte[] sealed = CryptoUtils.doFinal(cipher, "hello".getBytes(), 0, 5);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        assertArrayEquals("hello".getBytes(), CryptoUtils.doFinal(cipher, sealed, 0, sealed.length));
        assertEquals("a", CryptoUtils.iteratorOf(Collections.singleton("a")).next());
        final Object[] got = new Object[1];
        ApiClient client = (callback, params, type, cls) -> got[0] = type;
        ClassLoaderHelper.notifyCallback(client, new ResponseCallback() { }, new HashMap<>(), RequestType.POST, String.class);
        assertEquals(RequestType.POST, got[0]);
        assertEquals("m", HashKeyCodec.errorMessage(new AssertionError("m")));
        assertTrue(TokenCodec.matches("a", "a"));
        assertFalse(TokenCodec.matches("a", "b"));
        assertSame(String.class, ClassLoaderHelper.loadClass("java.lang.String"));
        assertEquals("x".hashCode(), ClassLoaderHelper.hashOf("x"));
        assertEquals(0xffe5375e ^ "getSecret1".hashCode(), AndroidCompat.computeKey());
        assertEquals("AB", ClassLoaderHelper.decodeChars(new short[] {'A' ^ 7, 'B' ^ 7}, 0, 2, 7));
    }
}
