package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.tencent.mmkv.MMKV;

import org.minidns.AbstractDnsClient;
import org.minidns.DnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;

import java.io.IOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

/**
 * The DNS client of the version check (minidns). It asks the DNS server of the setting
 * {@value #KEY_SERVER_ADDRESS} ({@code host:port}, {@link #setServerAddress}; default the resource
 * {@code version_dns_server}, and when that is empty the device's own DNS server) at the time of each question.
 */
public final class DnsResolver {

    public static final String KEY_SERVER_ADDRESS = "version_dns_server";
    public static final int DNS_PORT = 53;

    public static final DnsResolver INSTANCE = new DnsResolver();

    /** Ids of the questions. */
    public final Random random = new SecureRandom();
    public final ServerClient client = new ServerClient();

    private DnsResolver() {
    }

    /** The DNS server's {@code host:port} of the setting, "" for the device's own. */
    public static String getServerAddress() {
        Context context = AppContextProvider.get();
        String fallback = context == null ? "" : context.getString(R.string.version_dns_server);
        return MMKV.defaultMMKV().getString(KEY_SERVER_ADDRESS, fallback);
    }

    /** Points the version check at another DNS server ({@code host:port}, or {@code host} for port 53); null: the default. */
    public static void setServerAddress(String hostPort) {
        if (TextUtils.isEmpty(hostPort)) {
            MMKV.defaultMMKV().remove(KEY_SERVER_ADDRESS);
        } else {
            MMKV.defaultMMKV().putString(KEY_SERVER_ADDRESS, hostPort);
        }
    }

    /** A client that sends each question to the DNS server of the setting, without cache (the answer may change). */
    public static final class ServerClient extends AbstractDnsClient {

        ServerClient() {
            super(null);
            dataSource.setTimeout(3000);
        }

        @Override
        protected DnsMessage.Builder newQuestion(DnsMessage.Builder message) {
            message.setRecursionDesired(true);
            return message;
        }

        /** Sends {@code query} to the server of the setting. */
        @Override
        public DnsQueryResult query(DnsMessage.Builder query) throws IOException {
            String address = getServerAddress();
            InetAddress host;
            int port = DNS_PORT;
            if (TextUtils.isEmpty(address)) {
                List<InetAddress> servers = DnsClient.findDnsAddresses();
                if (servers == null || servers.isEmpty()) {
                    throw new IOException("no DNS server");
                }
                host = servers.get(0);
            } else {
                int colon = address.lastIndexOf(':');
                if (colon > 0 && address.indexOf(':') == colon) {
                    port = Integer.parseInt(address.substring(colon + 1).trim());
                    address = address.substring(0, colon);
                }
                host = InetAddress.getByName(address.trim());
            }
            return query(newQuestion(query).build(), host, port);
        }
    }
}
