package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The backend stand-in's gold rules: an award is paid once, and no more gold leaves than was earned. */
public class BackendRulesTest {
    private static BackendServer backend;

    @BeforeClass
    public static void start() {
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    private static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static int code(String path, String json) throws IOException {
        return post(path, json).get("code").getAsInt();
    }

    private static long gold(String device) throws IOException {
        return post("/award/userCapital", "{\"deviceId\":\"" + device + "\"}").getAsJsonObject("data")
                .get("totalAward").getAsLong();
    }

    @Test
    public void anAwardTokenPaysOnceToItsOwnDevice() throws IOException {
        String token = post("/userActivity/participate", "{\"deviceId\":\"a1\",\"activityType\":\"act_newer\"}")
                .getAsJsonObject("data").get("awardToken").getAsString();
        String claim = "{\"deviceId\":\"%s\",\"awardToken\":\"" + token + "\",\"multiple\":\"%s\"}";

        assertEquals(10404, code("/award/user", String.format(claim, "other", "1")));
        assertEquals(10400, code("/award/user", String.format(claim, "a1", "4")));
        assertEquals(200, code("/award/user", String.format(claim, "a1", "3")));
        assertEquals(10901, code("/question/receive", String.format(claim, "a1", "1")));
        assertEquals(2000 * 3, gold("a1"));
        assertEquals(0, post("/userActivity/participate", "{\"deviceId\":\"a1\",\"activityType\":\"act_newer\"}")
                .getAsJsonObject("data").get("canParticipateCount").getAsInt());
    }

    @Test
    public void aWithdrawalNeedsATemplateAmountWithinTheBalance() throws IOException {
        String token = post("/userActivity/participate", "{\"deviceId\":\"w1\",\"activityType\":\"act_newer\"}")
                .getAsJsonObject("data").get("awardToken").getAsString();
        post("/award/user", "{\"deviceId\":\"w1\",\"awardToken\":\"" + token + "\",\"multiple\":\"2\"}");

        assertEquals(10901, code("/withdrawal/apply", "{\"deviceId\":\"w1\",\"withdrawalQuota\":\"10000.0\"}"));
        assertEquals(10901, code("/withdrawal/apply", "{\"deviceId\":\"w1\",\"withdrawalQuota\":\"2500.0\"}"));
        assertEquals(200, code("/withdrawal/apply", "{\"deviceId\":\"w1\",\"withdrawalQuota\":\"3000.0\"}"));
        assertEquals(1000, gold("w1"));
        assertEquals(10901, code("/withdrawal/apply", "{\"deviceId\":\"w1\",\"withdrawalQuota\":\"3000.0\"}"));
        JsonObject row = post("/withdrawal/list", "{\"deviceId\":\"w1\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0.3, row.get("amount").getAsDouble(), 1e-9);
        assertEquals(0, row.get("status").getAsInt());
    }
}
