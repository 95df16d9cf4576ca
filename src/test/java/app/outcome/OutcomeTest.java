/*
 * Before each test, starts a JDK HttpServer on a free loopback port and points a RestClient at it.
 * The handler records method, path and body in received, and callback records each answer in
 * answers. The request tests poll those queues with a timeout, so an answer delivered on another
 * thread is waited for rather than missed. The remaining tests check AttributionType parsing and
 * OSOutcomeSource's string form without using the server.
 */
package app.outcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.outcome.attribution.AttributionType;
import app.outcome.model.OSOutcomeSource;
import app.outcome.model.OSOutcomeSourceBody;
import app.outcome.request.OutcomeMeasure;
import app.outcome.request.OutcomeMeasureSources;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The outcome requests against a server on this machine, and the outcome model's rules.
 */
public class OutcomeTest {
    HttpServer server;
    RestClient client;
    /**
     * Thread-safe queues, since the server thread and the posting thread fill them while the test
     * thread polls.
     */
    final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
    final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);

    // Answers /outcomes/measure with 200 and anything else with 400, echoing the body.
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole body before answering; the echo lets tests check that the body
            // reached the server unchanged.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = ("got " + body).getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/outcomes/measure") ? 200 : 400, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Ends in "/" as RestClient expects, so request paths join without a separator.
        client = new RestClient("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    ResponseCallback callback = new ResponseCallback() {
        public void onSuccess(String response) {
            answers.add("success " + response);
        }

        public void onFailure(int statusCode, String response) {
            answers.add("failure " + statusCode + " " + response);
        }
    };

    @Test
    public void measurePostsBodyAndHandsOnAnswer() throws Exception {
        new OutcomeMeasure(client).send(new JSONObject().put("id", "purchase"), callback);
        // Waits up to ten seconds; poll returns null on timeout, which fails the comparison
        // instead of hanging.
        assertEquals("POST /outcomes/measure {\"id\":\"purchase\"}", received.poll(10, TimeUnit.SECONDS));
        // The 2xx answer reaches onSuccess with the server's echoed body unchanged.
        assertEquals("success got {\"id\":\"purchase\"}", answers.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void measureSourcesHandsOnErrorStatus() throws Exception {
        new OutcomeMeasureSources(client).send(new JSONObject().put("weight", 2), callback);
        assertEquals("POST /outcomes/measure_sources {\"weight\":2}", received.poll(10, TimeUnit.SECONDS));
        // The 400 answer reaches onFailure with its status and the body read from the error
        // stream.
        assertEquals("failure 400 got {\"weight\":2}", answers.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void sendWithoutClientThrowsAndPostsNothing() throws Exception {
        for (Runnable send : new Runnable[]{
                () -> new OutcomeMeasure(null).send(new JSONObject(), callback),
                () -> new OutcomeMeasureSources(null).send(new JSONObject(), callback)}) {
            try {
                send.run();
                // Thrown outside the catch for NullPointerException, so a send that returns
                // normally fails the test.
                throw new AssertionError("send without a client did not throw");
            } catch (NullPointerException expected) {
            }
        }
        // A short wait is enough here; null means no request reached the server.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void attributionTypeFromStringAndKinds() {
        // Mixed case is expected to match, while a trailing space, an empty string or null falls
        // back to UNATTRIBUTED.
        assertEquals(AttributionType.DIRECT, AttributionType.fromString("dIrEcT"));
        assertEquals(AttributionType.INDIRECT, AttributionType.fromString("indirect"));
        assertEquals(AttributionType.DISABLED, AttributionType.fromString("Disabled"));
        for (String unknown : new String[]{"direct ", "other", "", null}) {
            assertEquals(AttributionType.UNATTRIBUTED, AttributionType.fromString(unknown));
        }
        assertTrue(AttributionType.DIRECT.isAttributed() && AttributionType.DIRECT.isDirect());
        assertTrue(AttributionType.INDIRECT.isAttributed() && AttributionType.INDIRECT.isIndirect());
        assertFalse(AttributionType.INDIRECT.isDirect() || AttributionType.DIRECT.isIndirect());
        // DISABLED parses but counts as not attributed, just like UNATTRIBUTED.
        assertFalse(AttributionType.UNATTRIBUTED.isAttributed() || AttributionType.DISABLED.isAttributed());
    }

    @Test
    public void outcomeSourceToString() {
        OSOutcomeSourceBody body = new OSOutcomeSourceBody();
        // The expected string shows notificationIds as a JSON array, so put appends one id to it.
        body.notificationIds.put("n1");
        assertEquals("OSOutcomeSource{directBody=OSOutcomeSourceBody{notificationIds=[\"n1\"], inAppMessagesIds=[]},"
                + " indirectBody=null}", new OSOutcomeSource(body, null).toString());
    }
}
