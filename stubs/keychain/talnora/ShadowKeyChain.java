// Stand-in for the device's KeyChain, the credential store behind a system service that
// Robolectric lacks: answers from credentials installed here, as a user installs them on a device.
package talnora;

import android.content.Context;
import android.security.KeyChain;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements (KeyChain.class)
public class ShadowKeyChain
{
	static final Map<String, PrivateKey> keys = new ConcurrentHashMap<> ();
	static final Map<String, X509Certificate[]> chains = new ConcurrentHashMap<> ();

	public static void install (String alias, PrivateKey key, X509Certificate[] chain)
	{
		keys.put (alias, key);
		chains.put (alias, chain);
	}

	// An alias never installed gives null, as KeyChain does.
	@Implementation
	protected static X509Certificate[] getCertificateChain (Context context, String alias)
	{
		return chains.get (alias);
	}

	// No main-thread check, unlike KeyChain, which throws IllegalStateException there.
	@Implementation
	protected static PrivateKey getPrivateKey (Context context, String alias)
	{
		return keys.get (alias);
	}
}
