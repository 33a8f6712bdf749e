/*
 * Runs a full client-certificate handshake in one test: a PKCS12 key is installed in KeyChain, the
 * client's key managers come from parameters holding a KeyChainKeyManager, and trust comes from
 * the same key store. A server on a free loopback port uses the store's key, demands a client
 * certificate and sends one line back. The server runs on a second thread because accept blocks
 * while this thread connects.
 */
package talnora;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.FutureTask;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Client-certificate TLS through the four peers, as an app does it, against a server of its own
 * on the loopback address. Run: mvn -B test -Dtest=ClientCertificateExample
 */
@RunWith (RobolectricTestRunner.class)
public class ClientCertificateExample
{
	@Test
	public void connect () throws Exception
	{
		char[] password = "changeit".toCharArray ();
		// One store serves as the client's credential source, the server's key and both sides'
		// trust anchors, so each side accepts the other's certificate.
		KeyStore keyStore = KeyStore.getInstance (new File ("target/test.p12"), password);
		// As a user installs a certificate on a device.
		ShadowKeyChain.install ("client", (PrivateKey) keyStore.getKey ("test", password),
			new X509Certificate[] { (X509Certificate) keyStore.getCertificate ("test") });

		// The key managers are set on the managed object that TypeManager.lookup returns for this
		// peer, not on the peer itself.
		KeyManagerFactoryParameters parameters = new KeyManagerFactoryParameters ();
		((talnora.managed.KeyManagerFactoryParameters) TypeManager.lookup (parameters)).setKeyManagers (
			new KeyManager[] { new KeyChainKeyManager ("client", RuntimeEnvironment.getApplication ()) });
		// An anonymous subclass, because the KeyManagerFactory constructor is protected; the
		// provider is null.
		KeyManagerFactory keys = new KeyManagerFactory (new GenericKeyManagerFactorySpi (), null, "X509") {};
		keys.init (parameters);
		TrustManagerFactory trust = new TrustManagerFactory (new GenericTrustManagerFactorySpi (), null, "X509") {};
		trust.init (keyStore);
		SSLContext client = SSLContext.getInstance ("TLS");
		client.init (keys.getKeyManagers (), trust.getTrustManagers (), null);

		// The other side: the key store's own key, and a client certificate required.
		KeyManagerFactory serverKeys = new KeyManagerFactory (new GenericKeyManagerFactorySpi (), null, "X509") {};
		serverKeys.init (keyStore, password);
		SSLContext server = SSLContext.getInstance ("TLS");
		server.init (serverKeys.getKeyManagers (), trust.getTrustManagers (), null);
		// Port 0 lets the system pick a free port; the backlog is 1 and only the loopback address
		// is bound.
		try (SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory ().createServerSocket (0, 1, InetAddress.getLoopbackAddress ())) {
			// Without a client certificate the handshake fails, so success shows that the KeyChain
			// alias was used.
			listener.setNeedClientAuth (true);
			FutureTask<Object> served = new FutureTask<> (() -> {
				try (SSLSocket socket = (SSLSocket) listener.accept ()) {
					// getSession runs the handshake if it has not yet happened, so the peer
					// principal is known here.
					System.out.println ("server saw client: " + socket.getSession ().getPeerPrincipal ());
					new PrintWriter (socket.getOutputStream (), true).println ("hello, client");
				}
				return null;
			});
			new Thread (served).start ();
			try (SSLSocket socket = (SSLSocket) client.getSocketFactory ().createSocket (listener.getInetAddress (), listener.getLocalPort ())) {
				System.out.println ("client saw server: " + socket.getSession ().getPeerPrincipal ());
				System.out.println ("server said: " + new BufferedReader (new InputStreamReader (socket.getInputStream ())).readLine ());
			}
			// Waits for the server, and a failure there comes back as an ExecutionException that
			// fails the test.
			served.get ();
		}
	}
}
