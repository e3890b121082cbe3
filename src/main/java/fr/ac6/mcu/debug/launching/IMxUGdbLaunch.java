package fr.ac6.mcu.debug.launching;

import org.eclipse.debug.core.ILaunch;

/**
 * A launch of an MCU debug configuration.
 */
public interface IMxUGdbLaunch extends ILaunch
{
}
