package fr.ac6.mcu.debug.example;

import static fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants.*;

import fr.ac6.mcu.debug.MCUDebugPlugin;
import fr.ac6.mcu.debug.ui.MCUTabUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.osgi.framework.launch.Framework;

import stubs.host.EclipseHost;

/**
 * Does the host's part for the plug-in: starts the platform, creates an MCU project, saves and
 * launches a debug configuration of the plug-in's type, and prints what each job gives.
 *
 * Arguments: project MCU board core reset-mode-key [binary ...]
 */
public class DebugLaunchExample
{

	public static final String LAUNCH_TYPE = "fr.ac6.mcu.debug.config.launchType";
	public static final String MCU_OPTION = "fr.ac6.managedbuild.option.gnu.cross.mcu";
	public static final String PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME";

	/**
	 * Starts the platform on the workspace folder, with the user's GDB command set in CDT's
	 * preferences.
	 */
	public static Framework startPlatform(File workspace) throws Exception
	{
		Framework framework = EclipseHost.start(workspace);
		IEclipsePreferences gdbPreferences = InstanceScope.INSTANCE.getNode("org.eclipse.cdt.dsf.gdb");
		gdbPreferences.put("defaultGdbCommand", "arm-none-eabi-gdb");
		gdbPreferences.flush();
		return framework;
	}

	/**
	 * Creates and opens a workspace project, with the MCU as its MCU build option; with a null MCU
	 * the project has no build settings, so no managed build info.
	 */
	public static IProject createProject(String name, String mcu) throws Exception
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		if (mcu != null)
		{
			IEclipsePreferences settings = new ProjectScope(project).getNode(ManagedBuildManager.SETTINGS_NODE);
			settings.put(MCU_OPTION, mcu);
			settings.flush();
		}
		return project;
	}

	/**
	 * Saves a launch configuration of the plug-in's type with these attributes (String or Integer
	 * values).
	 */
	public static ILaunchConfiguration saveConfiguration(String name, Map<String, Object> attributes) throws Exception
	{
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationWorkingCopy workingCopy = manager.getLaunchConfigurationType(LAUNCH_TYPE).newInstance(null, manager.generateLaunchConfigurationName(name));
		workingCopy.setAttributes(attributes);
		return workingCopy.doSave();
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length < 5)
		{
			System.err.println("usage: project MCU board core reset-mode-key [binary ...]");
			return;
		}

		Framework framework = startPlatform(Files.createTempDirectory("mcu-workspace").toFile());
		try
		{
			createProject(args[0], args[1]);
			Map<String, Object> attributes = new HashMap<>(Map.of(ATTR_PROJECT_MCU, args[1], ATTR_PROJECT_BOARD, args[2], ATTR_PROJECT_CORE, args[3], ATTR_DEBUG_RESET_MODE, args[4]));
			for (int i = 5; i < args.length; i++)
				attributes.put(i == 5 ? PROGRAM_NAME : PROGRAM_NAME + "_" + (i - 5), args[i]);
			ILaunchConfiguration config = saveConfiguration(args[0], attributes);

			ILaunch launch = config.launch(ILaunchManager.DEBUG_MODE, null);
			GdbSessionAdapters adapters = launch.getAdapter(GdbSessionAdapters.class);
			System.out.println("launch: " + launch.getClass().getName() + ", session adapters: " + (adapters == null ? null : adapters.getClass().getName()));
			System.out.println("target context: MCU " + MCUDebugPlugin.getContextMcu() + ", board " + MCUDebugPlugin.getContextBoard() + ", core " + MCUDebugPlugin.getContextCore());
			System.out.println("cores of project " + args[0] + ": " + MCUTabUtils.getNbCores(args[0]));
			List<String> binaries = MCUTabUtils.getBinaries(config);
			System.out.println("binaries: " + binaries);
			for (String binary : binaries)
				System.out.println("CPU of " + binary + ": \"" + MCUTabUtils.getCPUFromBinary(config, binary) + "\"");
			System.out.println("reset mode: " + ResetMode.fromConfigurationAttributeKey(config.getAttribute(ATTR_DEBUG_RESET_MODE, "")) + ", default: " + ResetMode.getDefault());
			System.out.println("defaults: device " + DEFAULT_OPENOCD_DEVICE + ", interface " + DEFAULT_OPENOCD_INTERFACE + ", frequency " + DEFAULT_OPENOCD_INTERFACE_FREQUENCY
				+ ", scripting mode " + DEFAULT_OPENOCD_SCRIPTING_MODE + ", gdb command " + defaultGdbCommand + ", OpenOCD command " + defaultOpenOcdCommand);
		}
		finally
		{
			framework.stop();
			framework.waitForStop(10000);
		}
	}

}
