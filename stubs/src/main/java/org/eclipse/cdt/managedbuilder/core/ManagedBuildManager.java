// Stand-in for CDT's ManagedBuildManager: the build settings of a project are read from its
// project preferences (node org.eclipse.cdt.managedbuilder.core), one value for each option
// superclass id; an option that is not set there is null. A project without such settings has no
// build info (null).
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

public class ManagedBuildManager
{
	public static final String SETTINGS_NODE = "org.eclipse.cdt.managedbuilder.core";

	public static IManagedBuildInfo getBuildInfo(IProject project)
	{
		if (!project.getFile(".settings/" + SETTINGS_NODE + ".prefs").exists())
			return null;
		IEclipsePreferences settings = new ProjectScope(project).getNode(SETTINGS_NODE);
		IToolChain toolChain = superClassId -> {
			String value = settings.get(superClassId, null);
			return value == null ? null : () -> value;
		};
		return () -> () -> toolChain;
	}
}
