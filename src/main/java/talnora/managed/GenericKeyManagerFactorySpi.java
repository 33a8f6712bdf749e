/*
 * Builds key managers for a key manager factory in one of two ways: a key store and password go
 * through the platform's default factory, while a parameters object must be the managed parameters
 * type and supplies its own managers. Either init replaces the field that the getter returns.
 */
package talnora.managed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.ManagerFactoryParameters;

/**
 * Key manager factory: a key store goes to the platform's default factory, parameters carry
 * their own key managers.
 */
public class GenericKeyManagerFactorySpi
{
	/**
	 * Null until an engineInit succeeds; the getter returns this array itself.
	 */
	KeyManager[] keyManagers;

	public KeyManager[] engineGetKeyManagers ()
	{
		return keyManagers;
	}

	public void engineInit (KeyStore keyStore, char[] password) throws GeneralSecurityException
	{
		KeyManagerFactory factory = KeyManagerFactory.getInstance (KeyManagerFactory.getDefaultAlgorithm ());
		factory.init (keyStore, password);
		keyManagers = factory.getKeyManagers ();
	}

	public void engineInit (ManagerFactoryParameters spec) throws InvalidAlgorithmParameterException
	{
		// Any other parameters type is refused before the field changes, so earlier managers stay
		// in place.
		if (!(spec instanceof KeyManagerFactoryParameters))
			throw new InvalidAlgorithmParameterException ("KeyManagerFactoryParameters expected");
		keyManagers = ((KeyManagerFactoryParameters) spec).getKeyManagers ();
	}
}
