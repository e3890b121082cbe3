package fr.ac6.mcu.debug.ui;

import fr.ac6.mcu.debug.MCUDebugPlugin;
import fr.ac6.mcu.externaltools.MCUExternalToolsPlugin;
import fr.ac6.mcu.ide.MCUIdeResources;
import fr.ac6.mcu.ide.core.Core;
import fr.ac6.mcu.ide.core.Mcu;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * These are helpers for the debug tabs: the core count, the program list and the CPU read from a
 * binary.
 */
public class MCUTabUtils
{

	private static final String EMPTY_STRING = "";

	/**
	 * Return the extention of binaries in current operating system.
	 */
	public static final String OS_EXE_EXT = (Platform.getOS().equals(Platform.OS_WIN32)) ? ".exe" : "";

	/**
	 * Return the objdump binary name with extention of current operating system.
	 */
	public static final String OBJDUMP_BIN = "arm-none-eabi-objdump" + OS_EXE_EXT;

	/**
	 * Retrieve the Number of cores for the project with that name
	 *
	 * @param projName
	 * @return the number of core or 1 if not a multi core
	 */
	public static int getNbCores(String projName)
	{

		// A null, empty or nonexistent project name counts as a single core.
		if (projName != null && !projName.isEmpty())
		{
			IProject proj = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
			if (proj != null && proj.exists())
			{
				return getNbCores(proj);
			}
		}

		return 1;

	}

	/**
	 * Retrieve the list of cores of the MCU selected in the project
	 *
	 * @param project
	 * @return the list of cores or null if unknown
	 */
	public static ArrayList<Core> getCores(IProject project)
	{

		if (project == null)
		{
			return null;
		}

		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		if (buildInfo == null)
		{
			return null;
		}
		IConfiguration defaultConfig = buildInfo.getDefaultConfiguration();
		IToolChain toolchain = defaultConfig.getToolChain();
		// The core list comes only from the MCU named by this option in the default configuration.
		IOption option = toolchain.getOptionBySuperClassId("fr.ac6.managedbuild.option.gnu.cross.mcu");

		if (option != null)
		{
			String value = (String) option.getValue();

			Mcu mcu = MCUIdeResources.getInstance().getMcu(value);

			if (mcu != null)
				return mcu.getListCores();
		}

		return null;

	}

	/**
	 * Retrieve the Number of cores for the project
	 *
	 * @param project
	 * @return the number of core or 1 if not a multi core
	 */
	public static int getNbCores(IProject project)
	{

		ArrayList<Core> cores = getCores(project);

		// An MCU with an empty core list also counts as one core.
		if (cores != null && cores.size() > 0)
		{
			return cores.size();
		}

		return 1;
	}

	/**
	 * Retrieve a list of binaries for current launch configuration
	 *
	 * @param config
	 * @return list of binaries to be use in debug tab
	 */
	public static List<String> getBinaries(ILaunchConfiguration config)
	{

		List<String> fBinaries = new ArrayList<String>();

		try
		{
			int i = 1;
			// The first binary is under PROGRAM_NAME and later ones under PROGRAM_NAME_1, _2 and
			// so on. With PROGRAM_NAME and _1 set and _2 empty, two binaries are returned, and any
			// _3 is never seen.
			String programName = config.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", EMPTY_STRING);

			while (!programName.isEmpty())
			{
				fBinaries.add(programName);
				programName = config.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME_" + i, EMPTY_STRING);
				i++;
			}
		}
		catch (CoreException ce)
		{
			// If a read fails, the binaries collected up to that point are still returned.
			MCUDebugPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "fr.ac6.mcu.debug", IStatus.ERROR, ce.getMessage(), ce));
		}
		return fBinaries;
	}

	/**
	 * Call arm-none-eabi-objdump to retrieve the CPU name recorded in the binary.
	 *
	 * @param config : the launch config
	 * @param binary : name of binary to be read
	 * @return CPU name from binary file
	 */
	public static String getCPUFromBinary(ILaunchConfiguration config, String binary)
	{

		String cpuName = "";
		IPath pathObjdump = null;

		try
		{

			pathObjdump = getObjdumpPath();

		}
		catch (IllegalArgumentException e1)
		{
			e1.printStackTrace();
		}
		catch (InterruptedException e1)
		{
			e1.printStackTrace();
		}
		catch (URISyntaxException e1)
		{
			e1.printStackTrace();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		if (pathObjdump == null)
		{
			return cpuName;
		}

		// -g makes objdump print debugging information, which is searched below for the text
		// "mcpu".
		String[] cmdarray = { pathObjdump.toOSString(), "-g", binary };
		Process proc = null;
		try
		{
			proc = Runtime.getRuntime().exec(cmdarray);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		if (proc == null)
		{
			return cpuName;
		}
		InputStream out = proc.getInputStream();
		InputStream err = proc.getErrorStream();

		MyBuffer bufferOut = new MyBuffer();
		MyBuffer bufferErr = new MyBuffer();

		MyThread readOutThread = new MyThread(bufferOut, out);
		MyThread readErrThread = new MyThread(bufferErr, err);

		try
		{
			// Closing stdin signals that no input follows.
			proc.getOutputStream().close();
		}
		catch (IOException e2)
		{
			e2.printStackTrace();
		}

		// Each stream is drained on its own thread so neither pipe fills up and blocks the
		// process.
		readErrThread.start();
		readOutThread.start();
		String sErr;
		StringBuffer slineErrBuff = new StringBuffer();
		StringBuffer lineToParse = new StringBuffer();

		// stderr is read up to its end marker before stdout, while stdout lines keep queuing in
		// bufferOut.
		while ((sErr = bufferErr.get()) != null)
		{
			slineErrBuff.append(sErr + " \n");
		}
		String slineErr = slineErrBuff.toString();

		String sOut;
		String sList[] = null;

		// Only the first line mentioning the CPU option is parsed
		while ((sOut = bufferOut.get()) != null)
		{
			if (sOut.contains("mcpu"))
			{
				sList = sOut.split(" ");
				break;
			}

		}

		if (sList != null && sList.length > 0)
		{
			for (String s1 : sList)
			{

				if (s1.contains("mcpu"))
				{
					// For a token "-mcpu=cortex-m4" this gives "cortex-m4". A token without "=" is
					// returned whole, and the last matching token on the line wins.
					cpuName = s1.substring(s1.indexOf("=") + 1);
				}
			}

		}

		// Reading stops at the first matching line, so the process is destroyed rather than
		// awaited and the rest of its output is dropped.
		proc.destroy();

		return cpuName;

	}

	/**
	 * Retrieve the path of the objdump binary in the compiler location.
	 *
	 * @return
	 */
	public static IPath getObjdumpPath() throws IllegalArgumentException, InterruptedException, URISyntaxException, IOException
	{

		// objdump is looked for directly under the compiler location.
		StringBuilder strbuilder = new StringBuilder(MCUExternalToolsPlugin.getMCUCompilerLocation()).append(File.separator).append(OBJDUMP_BIN);

		return new Path(strbuilder.toString());

	}

	/**
	 * This queue sits between the reader threads and one consumer. get blocks while the queue is
	 * empty, and a null entry marks the end once every connected reader has disconnected.
	 */
	public static class MyBuffer
	{

		private List<String> list;
		private int nbConnected;

		public MyBuffer()
		{
			this.list = Collections.synchronizedList(new LinkedList<String>());
			this.nbConnected = 0;
		}

		public void add(String s)
		{
			synchronized (this.list)
			{
				this.list.add(s);
				this.list.notify();
			}
		}

		public String get()
		{
			System.err.flush();
			String s;

			synchronized (this.list)
			{

				if (this.list.size() == 0)
				{
					try
					{
						this.list.wait();
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

				s = this.list.remove(0);
			}

			return s;
		}

		public void connect()
		{
			this.nbConnected++;
		}

		// The last reader to disconnect pushes a null marking the end of data
		public void disconnect()
		{
			this.nbConnected--;

			if (this.nbConnected == 0)
			{
				this.add(null);
			}
		}

	}

	public static class MyThread extends Thread
	{
		private MyBuffer buffer;
		private InputStream in;

		/**
		 * The reader registers with the buffer here, before its thread starts, so the end marker
		 * cannot be pushed early.
		 */
		public MyThread(MyBuffer buffer, InputStream in)
		{
			this.in = in;
			this.buffer = buffer;
			buffer.connect();
		}

		public void run()
		{

			BufferedReader br = new BufferedReader(new InputStreamReader(this.in));
			String s;
			try
			{
				while ((s = br.readLine()) != null)
					this.buffer.add(s);

				this.in.close();
				this.buffer.disconnect();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
