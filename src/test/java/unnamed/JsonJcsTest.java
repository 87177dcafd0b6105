package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class JsonJcsTest {
    private static String jcs(String json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JcsWriter.writeJson(JsonCodec.parseJson(4096, json.getBytes(StandardCharsets.UTF_8)), out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void nestedObjectIsCanonical() {
        String in = "{ \"b\" : [ 10, { \"z\": true, \"a\": null } ],\n \"a\": \"q\\\"\\\\\\n\\u0001\\b\\/\u00e9\\ud83d\\ude00\", \"c\": -5 }";
        assertEquals("{\"a\":\"q\\\"\\\\\\n\\u0001\\b/\u00e9\ud83d\ude00\",\"b\":[10,{\"a\":null,\"z\":true}],\"c\":-5}", jcs(in));
    }

    @Test
    public void refusesFractionsAndUnsafeIntegers() {
        assertThrows(IllegalArgumentException.class, () -> jcs("{\"n\":1.5}"));
        assertThrows(IllegalArgumentException.class, () -> jcs("{\"n\":9007199254740992}"));
    }

    @Test
    public void parserRefusesDuplicatesAndTrailingContent() {
        assertThrows(IllegalArgumentException.class, () -> jcs("{\"a\":1,\"a\":2}"));
        assertThrows(IllegalArgumentException.class, () -> jcs("{} x"));
    }
}
