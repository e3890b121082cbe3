/*
 * An MCU as its list of cores; the list is kept and returned as the same object, not copied.
 */
package fr.ac6.mcu.ide.core;

import java.util.ArrayList;

public class Mcu
{

	private final ArrayList<Core> cores;

	public Mcu(ArrayList<Core> cores)
	{
		this.cores = cores;
	}

	public ArrayList<Core> getListCores()
	{
		return this.cores;
	}

}
