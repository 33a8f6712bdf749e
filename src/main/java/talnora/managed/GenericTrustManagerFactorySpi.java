package talnora.managed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/** Trust manager factory that hands all its work on to the platform's default factory. */
public class GenericTrustManagerFactorySpi
{
	/**
	 * One platform factory per instance; every init re-inits it, and getTrustManagers reflects the
	 * latest.
	 */
	final TrustManagerFactory factory;

	public GenericTrustManagerFactorySpi () throws GeneralSecurityException
	{
		// Throws when the platform has no factory for its default algorithm.
		factory = TrustManagerFactory.getInstance (TrustManagerFactory.getDefaultAlgorithm ());
	}

	public TrustManager[] engineGetTrustManagers ()
	{
		// Throws IllegalStateException before any init, as the platform factory does.
		return factory.getTrustManagers ();
	}

	/** A null key store stands for the system's trust anchors. */
	public void engineInit (KeyStore keyStore) throws GeneralSecurityException
	{
		factory.init (keyStore);
	}

	public void engineInit (ManagerFactoryParameters spec) throws GeneralSecurityException
	{
		factory.init (spec);
	}
}
