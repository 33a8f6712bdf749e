package talnora.managed;

import javax.net.ssl.KeyManager;
import javax.net.ssl.ManagerFactoryParameters;

/**
 * Managed settings for a key manager factory; the runtime hands this object to engineInit in
 * place of its Java peer, so it is the parameters type itself.
 */
public class KeyManagerFactoryParameters
	implements ManagerFactoryParameters
{
	/**
	 * Null until set, and a factory inited with these parameters then hands out null.
	 */
	KeyManager[] keyManagers;

	/** The key managers that a factory inited with these parameters hands out. */
	public KeyManager[] getKeyManagers ()
	{
		return keyManagers;
	}

	public void setKeyManagers (KeyManager[] keyManagers)
	{
		// The array is stored as given, not copied.
		this.keyManagers = keyManagers;
	}
}
