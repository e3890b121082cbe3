package fr.ac6.mcu.debug.openocd.setup;

public class MCUDebugOpenOCDCommonSetupManager
{

	/**
	 * How the OpenOCD script of a launch is obtained. The attribute key is what gets stored in the
	 * configuration.
	 */
	public enum OpenOCDScriptingMode
	{
		AUTOMATED_BUILD("automated_build");

		private final String attributeKey;

		private OpenOCDScriptingMode(String attributeKey)
		{
			this.attributeKey = attributeKey;
		}

		public String getConfigurationAttributeKey()
		{
			return this.attributeKey;
		}

	}

}
