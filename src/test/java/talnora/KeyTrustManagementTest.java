/*
 * Checks each factory and manager through its Java peer, against a PKCS12 store loaded once for
 * each test instance. The key factory is inited from the store, then from parameters, then with a
 * foreign parameters type that must be refused. The trust factory must accept the store's
 * certificate from the store but not from the system anchors. The KeyChain manager must return a
 * credential installed under an alias and null otherwise.
 */
package talnora;

import static org.junit.Assert.*;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Every call goes through the Java peers, as an app makes them.
@RunWith (RobolectricTestRunner.class)
public class KeyTrustManagementTest
{
	// The same password opens the store and the key entry aliased test.
	static final char[] PASSWORD = "changeit".toCharArray ();
	final KeyStore keyStore;
	final X509Certificate[] chain;

	public KeyTrustManagementTest () throws Exception
	{
		keyStore = KeyStore.getInstance (new File ("target/test.p12"), PASSWORD);
		chain = new X509Certificate[] { (X509Certificate) keyStore.getCertificate ("test") };
	}

	@Test
	public void keyManagerFactoryTakesKeyStoreOrParameters () throws Exception
	{
		KeyManagerFactory factory = new KeyManagerFactory (new GenericKeyManagerFactorySpi (), null, "X509") {};
		factory.init (keyStore, PASSWORD);
		X509KeyManager manager = (X509KeyManager) factory.getKeyManagers () [0];
		// The default factory's manager finds the RSA entry aliased test in the store.
		assertEquals ("test", manager.chooseClientAlias (new String[] { "RSA" }, null, null));
		assertArrayEquals (chain, manager.getCertificateChain ("test"));

		KeyManagerFactoryParameters parameters = new KeyManagerFactoryParameters ();
		KeyChainKeyManager keyChainManager = new KeyChainKeyManager ("test", RuntimeEnvironment.getApplication ());
		((talnora.managed.KeyManagerFactoryParameters) TypeManager.lookup (parameters)).setKeyManagers (new KeyManager[] { keyChainManager });
		factory.init (parameters);
		// Same instance: the factory hands out the parameters' managers without wrapping or
		// copying them.
		assertSame (keyChainManager, factory.getKeyManagers () [0]);

		// An anonymous parameters object has no managed object, so it reaches engineInit as itself
		// and fails the type check.
		assertThrows (InvalidAlgorithmParameterException.class, () -> factory.init (new ManagerFactoryParameters () {}));
	}

	@Test
	public void trustManagerFactoryTrustsKeyStoreOrSystemAnchors () throws Exception
	{
		TrustManagerFactory factory = new TrustManagerFactory (new GenericTrustManagerFactorySpi (), null, "X509") {};
		factory.init (keyStore);
		((X509TrustManager) factory.getTrustManagers () [0]).checkServerTrusted (chain, "RSA");

		// The cast chooses the key store overload, since a bare null would match both engineInit
		// overloads; null selects the system anchors.
		factory.init ((KeyStore) null);
		X509TrustManager system = (X509TrustManager) factory.getTrustManagers () [0];
		// The test certificate is not among the system anchors, so the check must throw.
		assertThrows (CertificateException.class, () -> system.checkServerTrusted (chain, "RSA"));
	}

	@Test
	public void keyChainKeyManagerGivesInstalledCredential () throws Exception
	{
		PrivateKey key = (PrivateKey) keyStore.getKey ("test", PASSWORD);
		// Installed under client, not test, so the results must come from KeyChain rather than the
		// store.
		ShadowKeyChain.install ("client", key, chain);
		KeyChainKeyManager manager = new KeyChainKeyManager ("client", RuntimeEnvironment.getApplication ());
		assertEquals ("client", manager.chooseClientAlias (new String[] { "RSA" }, null, null));
		assertArrayEquals (chain, manager.getCertificateChain ("client"));
		assertEquals (key, manager.getPrivateKey ("client"));
		// The field alias is set, so the request reaches KeyChain with other, which was never
		// installed.
		assertNull (manager.getCertificateChain ("other"));
		assertNull (manager.getPrivateKey ("other"));
		// The no-argument constructor leaves the alias null, and alias listing then gives null.
		assertNull (new KeyChainKeyManager ().getClientAliases ("RSA", null));
	}
}
