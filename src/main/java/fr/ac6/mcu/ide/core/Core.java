package fr.ac6.mcu.ide.core;

/**
 * A processor core of an MCU.
 */
public class Core
{

	private final String name;

	public Core(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

}
