/*
 * Serves a client TLS handshake from one alias in the Android KeyChain: alias choice reports the
 * fixed alias, and certificate and key requests go to KeyChain. Server-side questions always get
 * null.
 */
package talnora.managed;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainException;
import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Client key manager for one KeyChain alias; it holds no server key. Made without an alias, it
 * answers null throughout.
 */
public class KeyChainKeyManager
{
	final String alias;
	final Context context;

	public KeyChainKeyManager ()
	{
		// With no alias, every method returns null and KeyChain is never asked.
		this (null, null);
	}

	public KeyChainKeyManager (String alias, Context context)
	{
		this.alias = alias;
		this.context = context;
	}

	public String chooseClientAlias (String[] keyType, Principal[] issuers, Socket socket)
	{
		return alias;
	}

	public String chooseServerAlias (String keyType, Principal[] issuers, Socket socket)
	{
		return null;
	}

	/**
	 * The field is only tested for null; the lookup uses the alias argument, so a request for an
	 * alias never installed gets whatever KeyChain gives for it.
	 */
	public X509Certificate[] getCertificateChain (String alias) throws KeyChainException, InterruptedException
	{
		return this.alias == null ? null : KeyChain.getCertificateChain (context, alias);
	}

	public String[] getClientAliases (String keyType, Principal[] issuers)
	{
		// A one-element array so a caller that lists aliases finds exactly the one this manager
		// serves.
		return alias == null ? null : new String[] { alias };
	}

	public PrivateKey getPrivateKey (String alias) throws KeyChainException, InterruptedException
	{
		return this.alias == null ? null : KeyChain.getPrivateKey (context, alias);
	}

	public String[] getServerAliases (String keyType, Principal[] issuers)
	{
		return null;
	}
}
