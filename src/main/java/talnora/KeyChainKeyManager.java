/*
 * Implements the X509 key manager used in a TLS handshake by delegating every alias, certificate
 * and private key query to a managed .NET peer through the Mono.Android runtime. The static block
 * registers the native method table; a constructor then activates the peer, with or without a
 * string and an Android Context. During a handshake the SSL engine first asks a choose method for
 * an alias and then passes that alias back to getCertificateChain and getPrivateKey, so the peer
 * must answer these consistently. No state is kept on the Java side apart from the reference list.
 */
package talnora;

public class KeyChainKeyManager
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		javax.net.ssl.X509KeyManager,
		javax.net.ssl.KeyManager
{
/** @hide */
	public static final String __md_methods;
	static {
		// Unlike the factory classes, each entry here adds a fourth colon field naming the
		// interface invoker type that provides the handler, because the methods implement an
		// interface rather than override a superclass.
		__md_methods = 
			"n_chooseClientAlias:([Ljava/lang/String;[Ljava/security/Principal;Ljava/net/Socket;)Ljava/lang/String;:GetChooseClientAlias_arrayLjava_lang_String_arrayLjava_security_Principal_Ljava_net_Socket_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_chooseServerAlias:(Ljava/lang/String;[Ljava/security/Principal;Ljava/net/Socket;)Ljava/lang/String;:GetChooseServerAlias_Ljava_lang_String_arrayLjava_security_Principal_Ljava_net_Socket_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_getCertificateChain:(Ljava/lang/String;)[Ljava/security/cert/X509Certificate;:GetGetCertificateChain_Ljava_lang_String_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_getClientAliases:(Ljava/lang/String;[Ljava/security/Principal;)[Ljava/lang/String;:GetGetClientAliases_Ljava_lang_String_arrayLjava_security_Principal_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_getPrivateKey:(Ljava/lang/String;)Ljava/security/PrivateKey;:GetGetPrivateKey_Ljava_lang_String_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_getServerAliases:(Ljava/lang/String;[Ljava/security/Principal;)[Ljava/lang/String;:GetGetServerAliases_Ljava_lang_String_arrayLjava_security_Principal_Handler:Javax.Net.Ssl.IX509KeyManagerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("eRecept.Client.Common.Android.KeyTrustManagement.KeyChainKeyManager, eRecept.Client.Common.Android", KeyChainKeyManager.class, __md_methods);
	}


	public KeyChainKeyManager ()
	{
		super ();
		if (getClass () == KeyChainKeyManager.class)
			mono.android.TypeManager.Activate ("eRecept.Client.Common.Android.KeyTrustManagement.KeyChainKeyManager, eRecept.Client.Common.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The second Activate argument lists the managed parameter types, colon-separated, in the same
	 * order as the object array, so p0 maps to the string and p1 to the Context; reordering either
	 * one breaks the match.
	 */
	public KeyChainKeyManager (java.lang.String p0, android.content.Context p1)
	{
		super ();
		if (getClass () == KeyChainKeyManager.class)
			mono.android.TypeManager.Activate ("eRecept.Client.Common.Android.KeyTrustManagement.KeyChainKeyManager, eRecept.Client.Common.Android", "System.String, mscorlib:Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}


	/**
	 * The JSSE caller treats a null return as no usable client alias, and whatever alias is
	 * returned is later passed to getCertificateChain and getPrivateKey.
	 */
	public java.lang.String chooseClientAlias (java.lang.String[] p0, java.security.Principal[] p1, java.net.Socket p2)
	{
		return n_chooseClientAlias (p0, p1, p2);
	}

	private native java.lang.String n_chooseClientAlias (java.lang.String[] p0, java.security.Principal[] p1, java.net.Socket p2);


	/**
	 * Same forwarding as the client case, but for a single key type string instead of an array of
	 * them.
	 */
	public java.lang.String chooseServerAlias (java.lang.String p0, java.security.Principal[] p1, java.net.Socket p2)
	{
		return n_chooseServerAlias (p0, p1, p2);
	}

	private native java.lang.String n_chooseServerAlias (java.lang.String p0, java.security.Principal[] p1, java.net.Socket p2);


	/**
	 * Receives an alias, normally one returned by a choose method; the chain comes from the
	 * managed peer with no checks on the Java side.
	 */
	public java.security.cert.X509Certificate[] getCertificateChain (java.lang.String p0)
	{
		return n_getCertificateChain (p0);
	}

	private native java.security.cert.X509Certificate[] n_getCertificateChain (java.lang.String p0);


	/**
	 * Lists candidate aliases for a key type and the accepted issuers; the result is passed
	 * through from the managed peer as it is.
	 */
	public java.lang.String[] getClientAliases (java.lang.String p0, java.security.Principal[] p1)
	{
		return n_getClientAliases (p0, p1);
	}

	private native java.lang.String[] n_getClientAliases (java.lang.String p0, java.security.Principal[] p1);


	/**
	 * The key returned must belong to the same alias as the chain, since the handshake uses the
	 * two together.
	 */
	public java.security.PrivateKey getPrivateKey (java.lang.String p0)
	{
		return n_getPrivateKey (p0);
	}

	private native java.security.PrivateKey n_getPrivateKey (java.lang.String p0);


	public java.lang.String[] getServerAliases (java.lang.String p0, java.security.Principal[] p1)
	{
		return n_getServerAliases (p0, p1);
	}

	private native java.lang.String[] n_getServerAliases (java.lang.String p0, java.security.Principal[] p1);

	/**
	 * Lazily created, so the list exists only once the runtime has added a reference.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
