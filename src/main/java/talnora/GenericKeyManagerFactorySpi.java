/*
 * Gives Java's SSL layer a key manager factory engine whose work is done by a managed .NET peer
 * through the Mono.Android runtime. The static block registers the class and its native method
 * table with the runtime when the class loads, before any instance exists. Each public engine
 * method passes its arguments unchanged to a private native counterpart bound by that table. The
 * reference list keeps objects the managed peer hands over reachable from the Java heap.
 */
package talnora;

public class GenericKeyManagerFactorySpi
	extends javax.net.ssl.KeyManagerFactorySpi
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry joins a native method name, its JNI signature and a managed
		// handler getter with colons; the three entries pair with the three private native methods
		// declared below.
		__md_methods = 
			"n_engineGetKeyManagers:()[Ljavax/net/ssl/KeyManager;:GetEngineGetKeyManagersHandler\n" +
			"n_engineInit:(Ljava/security/KeyStore;[C)V:GetEngineInit_Ljava_security_KeyStore_arrayCHandler\n" +
			"n_engineInit:(Ljavax/net/ssl/ManagerFactoryParameters;)V:GetEngineInit_Ljavax_net_ssl_ManagerFactoryParameters_Handler\n" +
			"";
		mono.android.Runtime.register ("eRecept.Client.Common.Android.KeyTrustManagement.GenericKeyManagerFactorySpi, eRecept.Client.Common.Android", GenericKeyManagerFactorySpi.class, __md_methods);
	}


	public GenericKeyManagerFactorySpi ()
	{
		super ();
		// Activation runs only for an exact instance of this class, so a Java subclass is left to
		// activate its own managed peer; here the peer is built with an empty parameter list.
		if (getClass () == GenericKeyManagerFactorySpi.class)
			mono.android.TypeManager.Activate ("eRecept.Client.Common.Android.KeyTrustManagement.GenericKeyManagerFactorySpi, eRecept.Client.Common.Android", "", this, new java.lang.Object[] {  });
	}


	public javax.net.ssl.KeyManager[] engineGetKeyManagers ()
	{
		return n_engineGetKeyManagers ();
	}

	private native javax.net.ssl.KeyManager[] n_engineGetKeyManagers ();


	public void engineInit (java.security.KeyStore p0, char[] p1)
	{
		n_engineInit (p0, p1);
	}

	private native void n_engineInit (java.security.KeyStore p0, char[] p1);


	public void engineInit (javax.net.ssl.ManagerFactoryParameters p0)
	{
		n_engineInit (p0);
	}

	private native void n_engineInit (javax.net.ssl.ManagerFactoryParameters p0);

	/**
	 * Created on the first add only, so an instance that never receives a reference allocates no
	 * list; clearing empties it but keeps it for reuse.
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
