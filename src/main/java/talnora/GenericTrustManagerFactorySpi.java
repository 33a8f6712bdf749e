/*
 * Gives Java's SSL layer a trust manager factory engine backed by a managed .NET peer through the
 * Mono.Android runtime. Class loading registers the native method table, construction activates
 * the managed peer, and each engine method forwards its arguments unchanged to a native method
 * bound by that table. The trust managers returned come entirely from the managed side.
 */
package talnora;

public class GenericTrustManagerFactorySpi
	extends javax.net.ssl.TrustManagerFactorySpi
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Entries are colon-joined name, JNI signature and handler getter, one per line; the
		// single KeyStore overload here matches the one-argument engineInit below.
		__md_methods = 
			"n_engineGetTrustManagers:()[Ljavax/net/ssl/TrustManager;:GetEngineGetTrustManagersHandler\n" +
			"n_engineInit:(Ljava/security/KeyStore;)V:GetEngineInit_Ljava_security_KeyStore_Handler\n" +
			"n_engineInit:(Ljavax/net/ssl/ManagerFactoryParameters;)V:GetEngineInit_Ljavax_net_ssl_ManagerFactoryParameters_Handler\n" +
			"";
		mono.android.Runtime.register ("eRecept.Client.Common.Android.KeyTrustManagement.GenericTrustManagerFactorySpi, eRecept.Client.Common.Android", GenericTrustManagerFactorySpi.class, __md_methods);
	}


	public GenericTrustManagerFactorySpi ()
	{
		super ();
		// Skipped for subclasses so the managed peer is activated once, with no constructor
		// arguments, only for direct instances.
		if (getClass () == GenericTrustManagerFactorySpi.class)
			mono.android.TypeManager.Activate ("eRecept.Client.Common.Android.KeyTrustManagement.GenericTrustManagerFactorySpi, eRecept.Client.Common.Android", "", this, new java.lang.Object[] {  });
	}


	public javax.net.ssl.TrustManager[] engineGetTrustManagers ()
	{
		return n_engineGetTrustManagers ();
	}

	private native javax.net.ssl.TrustManager[] n_engineGetTrustManagers ();


	public void engineInit (java.security.KeyStore p0)
	{
		n_engineInit (p0);
	}

	private native void n_engineInit (java.security.KeyStore p0);


	public void engineInit (javax.net.ssl.ManagerFactoryParameters p0)
	{
		n_engineInit (p0);
	}

	private native void n_engineInit (javax.net.ssl.ManagerFactoryParameters p0);

	/**
	 * Holds references added by the runtime so they stay reachable; stays null until the first
	 * add.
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
