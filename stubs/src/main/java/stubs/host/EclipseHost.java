// Stand-in for the Eclipse IDE's launcher: it starts the Eclipse platform in this process with
// OSGi Connect (Atomos), which makes every bundle on the class path a real bundle, on the
// workspace folder that the caller gives.
package stubs.host;

import java.io.File;
import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class EclipseHost
{
	public static Framework start(File workspace) throws BundleException
	{
		File storage = new File(workspace, ".osgi");
		Framework framework = Atomos.newAtomos().newFramework(Map.of(
			Constants.FRAMEWORK_STORAGE, storage.getAbsolutePath(),
			Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
			"osgi.instance.area", workspace.toURI().toString(),
			"atomos.content.start", "false"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		for (String first : new String[] { "org.eclipse.equinox.common", "org.eclipse.core.runtime", "org.eclipse.equinox.registry", "org.eclipse.equinox.preferences" })
			for (Bundle bundle : context.getBundles())
				if (first.equals(bundle.getSymbolicName()))
					bundle.start();
		for (Bundle bundle : context.getBundles())
			if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null)
				bundle.start();
		return framework;
	}
}
