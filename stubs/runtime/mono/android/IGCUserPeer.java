// Stand-in for the Xamarin.Android runtime: the interface that its garbage collector bridge calls.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
