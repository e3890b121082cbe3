package fr.ac6.mcu.ide.core;

/**
 * A part of a debug target, with the debug probes and the interfaces they reach it through.
 */
public interface ITargetPart
{

	public enum DebugDevice
	{
		ST_LINK("st-link");

		private final String xmlKey;

		private DebugDevice(String xmlKey)
		{
			this.xmlKey = xmlKey;
		}

		public static DebugDevice getDefault()
		{
			return ST_LINK;
		}

		public String getXmlKey()
		{
			return this.xmlKey;
		}

	}

	public enum DebugInterface
	{
		/**
		 * The maximum supported frequency is in kHz.
		 */
		SWD("swd", 4000);

		private final String xmlKey;
		private final Integer maxSupportedFrequency;

		private DebugInterface(String xmlKey, Integer maxSupportedFrequency)
		{
			this.xmlKey = xmlKey;
			this.maxSupportedFrequency = maxSupportedFrequency;
		}

		public static DebugInterface getDefault()
		{
			return SWD;
		}

		public String getXmlKey()
		{
			return this.xmlKey;
		}

		public Integer getMaxSupportedFrequency()
		{
			return this.maxSupportedFrequency;
		}

	}

}
