package fr.ac6.mcu.ide;

import fr.ac6.mcu.ide.core.Core;
import fr.ac6.mcu.ide.core.Mcu;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The MCU list shipped in the plug-in: mcus.properties beside this class gives each MCU name
 * with its cores, separated by commas.
 */
public class MCUIdeResources
{

	private static MCUIdeResources instance;

	private final Properties mcus = new Properties();

	private MCUIdeResources()
	{
		try (InputStream in = MCUIdeResources.class.getResourceAsStream("mcus.properties"))
		{
			this.mcus.load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized MCUIdeResources getInstance()
	{
		if (instance == null)
			instance = new MCUIdeResources();

		return instance;
	}

	/**
	 * @return the MCU with that name, or null if it is not in the list
	 */
	public Mcu getMcu(String name)
	{
		String coreNames = name == null ? null : this.mcus.getProperty(name);
		if (coreNames == null)
			return null;

		ArrayList<Core> cores = new ArrayList<Core>();
		for (String coreName : coreNames.split(","))
			cores.add(new Core(coreName.trim()));

		return new Mcu(cores);
	}

}
