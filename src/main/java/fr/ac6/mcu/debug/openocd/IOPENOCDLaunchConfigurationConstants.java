/*
 * Holds the launch-configuration keys, defaults, error codes and messages for OpenOCD debugging,
 * plus a ResetMode enum that maps each reset choice to its stored key and display label. Several
 * defaults are computed once, when the interface is initialized, from ITargetPart defaults, the
 * scripting-mode enum, the CDT GDB preference and the external-tools plugin. Boolean defaults are
 * kept as the strings "true" or "false".
 */
package fr.ac6.mcu.debug.openocd;

import fr.ac6.mcu.debug.openocd.setup.MCUDebugOpenOCDCommonSetupManager;
import fr.ac6.mcu.debug.ui.LaunchMessages;
import fr.ac6.mcu.externaltools.MCUExternalToolsPlugin;
import fr.ac6.mcu.ide.core.ITargetPart;

import java.io.File;

import org.eclipse.core.runtime.Platform;

public interface IOPENOCDLaunchConfigurationConstants
{

	// Debug Specific Constants
	public static final String ATTR_PROJECT_MCU = "DEBBUGER_MCU_NAME";
	public static final String ATTR_PROJECT_BOARD = "DEBBUGER_BOARD_NAME";
	public static final String ATTR_PROJECT_CORE = "DEBBUGER_CORE_NAME";

	/**
	 * These string values are what saved launch configurations contain, so changing one stops
	 * existing configurations from finding their stored value.
	 */
	public static final String ATTR_OPENOCD_NAME = "fr.ac6.mcu.ide.OPENOCD_NAME";
	public static final String ATTR_OPENOCD_OTHER_OPTIONS = "fr.ac6.mcu.ide.OPENOCD_OTHER_OPTIONS";
	public static final String ATTR_OPENOCD_SCRIPTING_MODE = "fr.ac6.mcu.ide.OPENOCD_SCRIPT_CHOICE";
	public static final String ATTR_OPENOCD_GENERATOR_OPTION = "fr.ac6.mcu.ide.OPENOCD_GENERATOR_OPTION";
	public static final String ATTR_OPENOCD_SCRIPT_IS_LEGACY = "fr.ac6.mcu.ide.OPENOCD_SCRIPT_IS_LEGACY";
	public static final String ATTR_OPENOCD_SCRIPT = "fr.ac6.mcu.ide.OPENOCD_SCRIPT";
	public static final String ATTR_DEBUG_INTERFACE = "fr.ac6.mcu.ide.DBG_INTERFACE";
	public static final String ATTR_DEBUG_DEVICE = "fr.ac6.mcu.ide.DBG_DEVICE";
	public static final String ATTR_DEBUG_INTERFACE_FREQUENCY = "fr.ac6.mcu.ide.DBG_INTERFACE_FREQUENCY";
	public static final String ATTR_DEBUG_DEVICE_SHAREABLE_ALLOWED = "fr.ac6.mcu.ide.DBG_DEVICE_SHAREABLE_ALLOWED";
	public static final String ATTR_DEBUG_RESET_MODE = "fr.ac6.mcu.ide.DBG_RESET_MODE";
	public static final String ATTR_DEBUG_LOW_POWER_MODE_ALLOWED = "fr.ac6.mcu.ide.DBG_LOW_POWER_MODE_ALLOWED";
	public static final String ATTR_DEBUG_STOP_WATCHDOG_WHEN_HALTED_ALLOWED = "fr.ac6.mcu.ide.DBG_STOP_WATCHDOG_THEN_HALTED_ALLOWED";

	public static final String ATTR_OPENOCD_LAUNCH = "fr.ac6.mcu.ide.OPENOCD_LAUNCH";

	// Defaults
	public static final String DEFAULT_OPENOCD_PATHVAR = "${openstm32_openocd_path}";

	/**
	 * Default TCP port, kept as an int, unlike the string defaults below.
	 */
	public static final int DEFAULT_OPENOCD_PORT = 3333;

	public static final String DEFAULT_OPENOCD_SCRIPT = "";
	/**
	 * new Boolean(false).toString() yields "false"; flags are stored and compared as text.
	 */
	public static final String DEFAULT_OPENOCD_SCRIPT_IS_LEGACY = new Boolean(false).toString();
	public static final String DEFAULT_OPENOCD_OTHER_OPTIONS = "";
	/**
	 * The device, interface and frequency defaults are read from ITargetPart when this interface
	 * is initialized; the frequency is the default interface's maximum supported frequency, as a
	 * string.
	 */
	public static final String DEFAULT_OPENOCD_DEVICE = ITargetPart.DebugDevice.getDefault().getXmlKey();
	public static final String DEFAULT_OPENOCD_INTERFACE = ITargetPart.DebugInterface.getDefault().getXmlKey();
	public static final String DEFAULT_OPENOCD_INTERFACE_FREQUENCY = ITargetPart.DebugInterface.getDefault().getMaxSupportedFrequency().toString();
	/**
	 * The default scripting mode is the stored key of AUTOMATED_BUILD, not the enum constant
	 * itself.
	 */
	public static final String DEFAULT_OPENOCD_SCRIPTING_MODE = MCUDebugOpenOCDCommonSetupManager.OpenOCDScriptingMode.AUTOMATED_BUILD.getConfigurationAttributeKey();
	public static final String DEFAULT_OPENOCD_DEVICE_SHAREABLE_ALLOWED = new Boolean(false).toString();
	public static final String DEFAULT_OPENOCD_LOW_POWER_MODE_ALLOWED = new Boolean(true).toString();
	public static final String DEFAULT_OPENOCD_STOP_WATCHDOG_WHEN_HALTED_ALLOWED = new Boolean(true).toString();

	/**
	 * Read once from the org.eclipse.cdt.dsf.gdb preference node, falling back to an empty string;
	 * later preference changes are not reflected because the field is final.
	 */
	public static final String defaultGdbCommand = Platform.getPreferencesService().getString("org.eclipse.cdt.dsf.gdb", "defaultGdbCommand", "", null); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Gives a double-quoted path of the form "${openstm32_openocd_path}<separator><binary name>".
	 * It repeats the literal variable text rather than reusing DEFAULT_OPENOCD_PATHVAR.
	 */
	public static final String defaultOpenOcdCommand = new StringBuilder("\"${openstm32_openocd_path}").append(File.separatorChar).append(MCUExternalToolsPlugin.getOpenOcdBinName()).append("\"").toString(); //$NON-NLS-1$

	// Errors
	public static final int ERR_OPENOCD_NOT_FOUND = 200;
	/**
	 * Error codes run consecutively from 200 to 205.
	 */
	public static final int ERR_SCRIPT_NOT_FOUND = 201;
	public static final int ERR_DBGIF_NOT_SELECTED = 202;
	public static final int ERR_UNKNOWN = 203;
	public static final int ERR_OPENOCD_NOT_RUNNING = 204;
	public static final int ERR_SCRIPT_NOT_GENERATED = 205;

	public static final String ERR_MSG_OPENOCD_NOT_FOUND = "OpenOCD Binary not found";
	public static final String ERR_MSG_OPENOCD_CANNOT_EXECUTE = "OpenOCD Binary cannot be executed";
	/**
	 * The message ends with ": ", so callers can append the script name.
	 */
	public static final String ERR_MSG_SCRIPT_NOT_FOUND = "OpenOCD Script not found (or not support yet): ";
	public static final String ERR_MSG_SCRIPT_NOT_GENERATED = "OpenOCD Script not generated";
	public static final String ERR_MSG_DBGIF_NOT_SELECTED = "Debug Interface not selected, Please go to debug configuration and select a device and an interface under Debugger tab";
	public static final String ERR_MSG_UNKNOWN = "Unknown Error, please recreate a debug configuration";
	public static final String ERR_MSG_OPENOCD_NOT_RUNNING = "OpenOCD cannot connect to target, please go to OpenOCD error message in the console (Debug perspective)";

	/**
	 * Each reset mode carries the key stored in the configuration, a localized label and a default
	 * flag.
	 */
	public enum ResetMode
	{
		/**
		 * CONNECT_UNDER_RESET is the only constant flagged as default, so getDefault returns it.
		 */
		CONNECT_UNDER_RESET("connect_under_reset", LaunchMessages.LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_ConnectUnderReset_Text, true),
		HARD("hard", LaunchMessages.LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_Hard_Text), SOFT("soft", LaunchMessages.LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_Soft_Text);

		/* Enum decorations */

		private final boolean isDefault;
		private final String attributeKey;
		private final String decorationLabel;

		/**
		 * Modes built with two arguments are never the default.
		 */
		private ResetMode(String attributeKey, String decorationLabel)
		{
			this(attributeKey, decorationLabel, false);
		}

		private ResetMode(String attributeKey, String decorationLabel, boolean isDefault)
		{
			this.attributeKey = attributeKey;
			this.isDefault = isDefault;
			this.decorationLabel = decorationLabel;
		}

		/**
		 * Scans the values in declaration order and returns the first one flagged as default, or
		 * null if none is flagged.
		 */
		public static ResetMode getDefault()
		{
			for (ResetMode mode : values())
				if (mode.isDefault)
					return mode;

			return null;
		}

		public boolean isDefault()
		{
			return this.isDefault;
		}

		/**
		 * Matching ignores case, so "HARD" or "hard" both give HARD; a null key or one with no
		 * match gives null.
		 */
		public static ResetMode fromConfigurationAttributeKey(String attributeKey)
		{
			if (attributeKey != null)
				for (ResetMode resetMode : values())
					if (attributeKey.equalsIgnoreCase(resetMode.attributeKey))
						return resetMode;

			return null;
		}

		public String getDecorationLabel()
		{
			return this.decorationLabel;
		}

		public String getConfigurationAttributeKey()
		{
			return this.attributeKey;
		}

		@Override
		public String toString()
		{
			// String conversion gives the display label, so use getConfigurationAttributeKey, not
			// toString, for any value that is written to or read from a configuration.
			return getDecorationLabel();
		}

	}

}
