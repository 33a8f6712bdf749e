// Stand-in for the Xamarin.Android runtime: creates each peer's managed object, which here is
// the Java class of the managed type's simple name in the peer's package plus ".managed".
package mono.android;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager
{
	// Weak keys, so a managed object lives no longer than its peer.
	static final Map<Object, Object> managed = Collections.synchronizedMap (new WeakHashMap<> ());

	/** Gives the managed object of a peer, or null for an object that is none. */
	public static Object lookup (Object peer)
	{
		return managed.get (peer);
	}

	/**
	 * managedType is "Namespace.Type, Assembly"; signature lists the managed parameter types,
	 * separated by colons, of the constructor that args are for.
	 */
	public static void Activate (String managedType, String signature, Object instance, Object[] args)
	{
		String type = managedType.substring (0, managedType.indexOf (','));
		String name = instance.getClass ().getPackageName () + ".managed" + type.substring (type.lastIndexOf ('.'));
		int count = signature.isEmpty () ? 0 : signature.split (":").length;
		try {
			Class<?> c = Class.forName (name, true, instance.getClass ().getClassLoader ());
			for (Constructor<?> constructor : c.getConstructors ())
				if (constructor.getParameterCount () == count)
					managed.put (instance, constructor.newInstance (args));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException (e);
		}
	}
}
