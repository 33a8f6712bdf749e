/*
 * Supplies a ManagerFactoryParameters object whose instances are backed by a managed .NET peer, so
 * managed code can pass its own settings into engineInit of the factory engines. It declares no
 * methods of its own, since that interface has none.
 */
package talnora;

public class KeyManagerFactoryParameters
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		javax.net.ssl.ManagerFactoryParameters
{
/** @hide */
	public static final String __md_methods;
	static {
		// The table is empty because this class binds no native methods; registration still links
		// the Java class to its managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("eRecept.Client.Common.Android.KeyTrustManagement.KeyManagerFactoryParameters, eRecept.Client.Common.Android", KeyManagerFactoryParameters.class, __md_methods);
	}


	public KeyManagerFactoryParameters ()
	{
		super ();
		if (getClass () == KeyManagerFactoryParameters.class)
			mono.android.TypeManager.Activate ("eRecept.Client.Common.Android.KeyTrustManagement.KeyManagerFactoryParameters, eRecept.Client.Common.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Null until the first added reference, and cleared in place afterward.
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
