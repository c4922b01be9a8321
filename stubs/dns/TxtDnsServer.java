/*
 * Stand-in for the public DNS server that publishes the app's latest version as a TXT record (the name
 * the version check asks, unnamed.UiCallbackRouter case 4). A small UDP DNS server on 127.0.0.1: it
 * answers TXT questions for the names it was given, NOERROR without answers for a known name without
 * TXT text, NXDOMAIN for other names, and nothing at all while it is set silent. The app reaches it
 * through its setting "version_dns_server" (host:port, unnamed.DnsResolver).
 */
package dns;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.record.Data;
import org.minidns.record.Record;
import org.minidns.record.TXT;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TxtDnsServer implements AutoCloseable {

    /** A known name without TXT text: answered NOERROR with no answer. */
    private static final String NO_TEXT = "";

    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final DatagramSocket socket;
    private final Thread thread;
    private volatile boolean silent;

    /** Listens on 127.0.0.1 at a free port. */
    public TxtDnsServer() throws IOException {
        this(0);
    }

    public TxtDnsServer(int port) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this::serve, "txt-dns-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The TXT text of {@code name}; null keeps the name known but without TXT record. */
    public TxtDnsServer setTxt(String name, String text) {
        records.put(key(name), text == null ? NO_TEXT : text);
        return this;
    }

    /** Forgets {@code name}: it is answered NXDOMAIN. */
    public TxtDnsServer remove(String name) {
        records.remove(key(name));
        return this;
    }

    /** While silent, questions get no answer at all (a server that is down). */
    public TxtDnsServer setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /** host:port of the server, the value of the app's setting. */
    public String getAddress() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private static String key(String name) {
        return DnsName.from(name).ace.toLowerCase();
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                continue;
            }
            if (silent) {
                continue;
            }
            try {
                byte[] data = new byte[packet.getLength()];
                System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
                byte[] answer = answer(new DnsMessage(data)).toArray();
                // Every answer goes back over UDP whatever its size, with no truncation flag and
                // no TCP fallback. A standard DNS server truncates replies longer than 512 bytes,
                // or than the EDNS size, and serves them over TCP.
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // a malformed question: no answer
            }
        }
    }

    private DnsMessage answer(DnsMessage query) {
        Question question = query.getQuestion();
        DnsMessage.Builder response = query.getResponseBuilder(DnsMessage.RESPONSE_CODE.NO_ERROR);
        response.setRecursionAvailable(true);
        String text = question == null ? null : records.get(question.name.ace.toLowerCase());
        if (text == null) {
            response.setResponseCode(DnsMessage.RESPONSE_CODE.NX_DOMAIN);
        } else if (question.type == Record.TYPE.TXT && !text.isEmpty()) {
            response.addAnswer(new Record<Data>(question.name, Record.TYPE.TXT, Record.CLASS.IN, 60, new TXT(blob(text)), false));
        }
        return response.build();
    }

    /** TXT rdata: the text as character-strings of at most 255 bytes, each after its length byte. */
    private static byte[] blob(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int start = 0; start < bytes.length; start += 255) {
            int length = Math.min(255, bytes.length - start);
            out.write(length);
            out.write(bytes, start, length);
        }
        return out.toByteArray();
    }
}
