// Stand-in for the Xamarin.Android runtime: binds each peer's natives to its managed object.
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;

public class Runtime
{
	static final StackWalker walker = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);

	static {
		System.loadLibrary ("monodroid");
	}

	/**
	 * Binds each native listed in methods, one "name:signature:handler..." entry a line, to the
	 * function of monodroid.c for its argument count, void natives to those that return nothing.
	 */
	public static void register (String managedType, Class<?> type, String methods)
	{
		methods.lines ().forEach (entry -> {
			String[] parts = entry.split (":");
			MethodType t = MethodType.fromMethodDescriptorString (parts [1], type.getClassLoader ());
			bind (type, parts [0], parts [1], t.parameterCount () + (t.returnType () == void.class ? 4 : 0));
		});
	}

	static native void bind (Class<?> type, String name, String signature, int function);

	// Called by every function of monodroid.c: the native that was called is the caller's frame.
	static Object invoke (Object peer, Object[] args) throws Throwable
	{
		StackWalker.StackFrame frame = walker.walk (s -> s.skip (1).findFirst ()).get ();
		for (int i = 0; i < args.length; i++) {
			Object managed = TypeManager.lookup (args [i]);
			if (managed != null)
				args [i] = managed;
		}
		Object managed = TypeManager.lookup (peer);
		try {
			return managed.getClass ().getMethod (frame.getMethodName ().substring (2), frame.getMethodType ().parameterArray ())
				.invoke (managed, args);
		} catch (InvocationTargetException e) {
			throw e.getCause ();
		}
	}
}
