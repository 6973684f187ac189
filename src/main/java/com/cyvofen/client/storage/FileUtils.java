/*
 * Static helpers for reading, writing, creating, copying, moving and deleting files on external
 * storage, plus checks of mount state and free space. Paths come from resolvePath, which puts a
 * file name under a given directory or, when the directory is null, under the app's external
 * downloads directory held in downloadDir; each "Root" variant just passes a null directory. Most
 * file operations first call ensureDirExists, which fails whenever external storage isn't mounted,
 * so they return null or false in that case. Failures are logged when LogSwitch is enabled and
 * reported through return values rather than thrown.
 */
package com.cyvofen.client.storage;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.cyvofen.dict.DictApp;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.log.LogSwitch;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	public final static int STATE_MOUNTED = 0;
	public final static int STATE_UNMOUNTED = 1;
	public final static int STATE_SHARED = 2;
	public final static int STATE_OTHER = 3;

	public final static int STATE_SHARED_BASE = 2;

	/**
	 * Set once when the class is initialised, so the first use of FileUtils needs DictApp's
	 * application context to be available already; every null-directory path is built from this
	 * value.
	 */
	public final static File downloadDir = DictApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

	public static boolean isExternalStorageMounted() {
		final boolean isMounted = (Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED);
		return isMounted;
	}

	/**
	 * Maps the external storage state string to one of the STATE_ codes: for example, removed or
	 * unmountable media give STATE_UNMOUNTED, and any state not named here gives STATE_OTHER.
	 */
	public static int getStorageStateCode() {
		final String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return STATE_MOUNTED;
		}
		if (state.equals(Environment.MEDIA_UNMOUNTED) || state.equals(Environment.MEDIA_UNMOUNTABLE) || state.equals(Environment.MEDIA_REMOVED)) {
			return STATE_UNMOUNTED;
		}
		if (state.equals(Environment.MEDIA_SHARED)) {
			return STATE_SHARED;
		}
		return STATE_OTHER;
	}

	// used to omit null path
	public static String resolveDirPath(String strDir) {
		// A null directory becomes the download directory with a trailing slash; any other value,
		// including an empty string, is returned unchanged.
		String strFullPath = (null == strDir) ? downloadDir + "/" : strDir;
		return strFullPath;
	}

	public static String resolvePath(String strDir, String strFile) {
		// The directory is joined with "/" and not normalised, so a strFile such as "sub/a.bin"
		// puts the file in a subdirectory; concatenating downloadDir uses the File's path string.
		String strFullPath = null != strDir ? strDir + "/" + strFile : downloadDir + "/"
				+ strFile;
		return strFullPath;
	}

	// Check whether there is enough free space to write some data, >2M?
	public static boolean hasEnoughSpace() {
		boolean bEnough = false;
		
		try {
			final StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath()); 
			final long nAvailBlocks = getAvailableBlockCount(statfs);
			final long nBlockSize = getBlockSize(statfs);
			final long nTotalSize = nAvailBlocks * nBlockSize;
			
			// Divide this num by 1024, we get KB
			final long nKByte = nTotalSize / 1024;  
			
			// Divide this num by 1024, we get MB
			final long nMByte = nKByte / 1024;  
			
			if (nMByte > 2) {
				bEnough = true;
			}
		} 
		catch (Exception e) {
			bEnough = false;
		}
		
		return bEnough;
	}

	private static long getAvailableBlockCount(StatFs statfs) {
		// The long-returning StatFs methods exist only from JELLY_BEAN_MR2, so older devices fall
		// back to the int-returning calls, which are widened to long.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 
				? getAvailableBlocksLong(statfs) 
				: getAvailableBlocksLegacy(statfs);
	}
	
	private static long getAvailableBlocksLegacy(StatFs statfs) {
		return statfs.getAvailableBlocks();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private static long getAvailableBlocksLong(StatFs statfs) {
		return statfs.getAvailableBlocksLong();
	}

	private static long getBlockSize(StatFs statfs) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 
				? getBlockSizeLong(statfs) 
				: getBlockSizeLegacy(statfs);
	}
	
	private static long getBlockSizeLegacy(StatFs statfs) {
		return statfs.getBlockSize();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private static long getBlockSizeLong(StatFs statfs) {
		return statfs.getBlockSizeLong();
	}

	public static String resolveRootPath(String strFile) {
		return resolvePath(null, strFile);
	}

	/**
	 * The do-while(false) serves as a block that break can leave early; an existing directory
	 * counts as success, and so does one that mkdirs creates along with its missing parents.
	 */
	public static boolean ensureDirExists(String strDir) {
		boolean bExist = false;
		final String strFullPath = resolveDirPath(strDir);

		do {
			if (!isExternalStorageMounted()) {
				break;
			}
			final File fullDirObj = new File(strFullPath);
			if (fullDirObj.exists()) {
				bExist = true;
				break;
			}
			if (!fullDirObj.mkdirs()) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error fulldirObj.mkdirs:" + strFullPath);
				}
				break;
			}
			bExist = true;
		} while (false);

		return bExist;
	}
	
	
	/**
	 * Returns everything before the last slash, or null when there is no slash or the only slash
	 * is at index 0: "/a/b.txt" gives "/a", while "/b.txt" and "b.txt" give null.
	 */
	private static String parentPath(String path) {
		String s = null;
		
		final int lastIndexOfSlash = path.lastIndexOf("/");
		if (lastIndexOfSlash>0 && lastIndexOfSlash < path.length())
			s = path.substring(0, lastIndexOfSlash);
		return s;
	}
	
	/**
	 * Makes sure the folder that directly holds the resolved file exists, which matters when
	 * strFile itself holds subdirectories; it doesn't check the mount state.
	 */
	public static boolean ensureParentDirs(String strDir, String strFile) {
		boolean ok = false;

		do {
			final String strPath = FileUtils.resolvePath(strDir, strFile);
			final String parentPath = parentPath(strPath);
			final File fulldirObj = new File(parentPath);
			if (!fulldirObj.exists()) {
				try {
					if (!fulldirObj.mkdirs()) {
						if (LogSwitch.isEnabled()) {
							AppLogger.logger.error("error fulldirObj.mkdirs:" + parentPath);
						}
						break;
					}
				} catch (Exception e) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("error fulldirObj.mkdirs error:" + e.getMessage() +" "+ parentPath);
					}
					break;
				}
			}
			ok = true;
		} while (false);

		return ok;
	}
	
	/**
	 * Going through resolveFile means that checking for a file can create its directory as a side
	 * effect; false covers both an absent file and a failure.
	 */
	public static boolean fileExists(String strDir, String strFile) {
		boolean bRet = false;
		
		do {			
			if (!isExternalStorageMounted()) {
				break;
			}
			
			try {
				File file = resolveFile(strDir, strFile);
				if (null != file && file.exists()) {
					bRet = true;
				}
			}
			catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);

		return bRet;
	}
	
	public static boolean rootFileExists(String strFile) {
		return fileExists(null, strFile);
	}

	/**
	 * Returns a File object only after the directory exists or has been created; the file itself
	 * isn't created, so callers still check exists().
	 */
	public static File resolveFile(String strDir, String strFile) {
		File file = null;

		do {
			boolean bRet = ensureDirExists(strDir);
			if (false == bRet) {
				break;
			}

			try {
				final String strPath = resolvePath(strDir, strFile);
				file = new File(strPath);
			} catch (SecurityException e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);

		return file;
	}
	
	public static File resolveRootFile(String strFile) {
		return resolveFile(null, strFile);
	}
	
	/**
	 * Always leaves an empty file: the directory is ensured, then any subdirectories inside
	 * strFile, and an existing file is deleted before createNewFile, so earlier contents are lost.
	 */
	public static File createFile(String strDir, String strFile) {
		File file = null;

		do {
			boolean bRet = ensureDirExists(strDir);
			if (false == bRet) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error checkDir");
				}
				break;
			}

			try {
				boolean ok = ensureParentDirs(strDir, strFile);
				if (!ok) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("error checkAndMkdirs");
					}
					break;
				}
				
				// ensureDirExists has just succeeded, so resolveFile can't return null here on
				// that account; if storage were unmounted in between, the resulting
				// NullPointerException is caught below and null is returned.
				File file1 = resolveFile(strDir, strFile);
				if (file1.exists()&&!file1.delete()) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("error file.delete");
					}
					break;
				}

				ok = file1.createNewFile();
				if (!ok) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("error createNewFile"+strDir+strFile);
					}
					break;
				}
				
				file = file1;								
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage()+" input:"+strDir+strFile);
				}
			}
		} while (false);

		return file;
	}

	public static File createRootFile(String strFile) {
		return createFile(null, strFile);
	}

	/**
	 * Keeps an existing file's contents, unlike createFile, and doesn't call ensureParentDirs, so
	 * a strFile with subdirectories needs those folders to exist already; any IOException from
	 * createNewFile is caught and yields null.
	 */
	public static File createFileIfAbsent(String strDir, String strFile) {
		File file = null;

		do {
			boolean bDirRet = ensureDirExists(strDir);
			if (false == bDirRet) {
				break;
			}

			try {
				File file1 = resolveFile(strDir, strFile);
				if (file1.exists()) {
					// exists 0k
					file = file1;
					break;
				}
				// else create
				boolean bFileCreateRet = file1.createNewFile();
				if (false == bFileCreateRet) {
					break;
				}
				file = file1;
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}

		} while (false);

		return file;
	}
	
	/**
	 * Splits at the last slash: "/mnt/x/y.bin" becomes directory "/mnt/x" and file "y.bin", while
	 * a path with no slash keeps directory null and so lands in the download directory.
	 */
	public static File createFileByPath(String filepath){
		File file = null;
		String strFile = filepath;
		String strDir = null;
		int dirsepos = filepath.lastIndexOf("/");
		if(dirsepos >=0){
			strFile = filepath.substring(dirsepos + 1);
			strDir = filepath.substring(0,dirsepos );
		}
		
		file = createFileIfAbsent(strDir, strFile);
		
		return file;
	}

	/**
	 * A null byte array returns false without touching the file; a missing file is created empty
	 * first, then the bytes are added at its end.
	 */
	public static boolean appendBytes(String strDir, String strFile, byte[] bytes) {
		FileOutputStream fo = null;
		boolean bOK = false;
		do {
			if (!ensureDirExists(strDir)) {
				break;
			}
			if (bytes==null) {
				break;
			}
			try {
				final File file = fileExists(strDir, strFile) ? resolveFile(strDir, strFile) : createFile(strDir, strFile);
				if (file == null)
					break;
				// The second argument opens the stream in append mode; the close in finally runs
				// again after the close in the try.
				fo = new FileOutputStream(file, true);
				fo.write(bytes);
				fo.flush();
				fo.close();
				bOK = true;
				break;
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error(e.getMessage());
				}
				break;
			} finally {
				if (fo != null) {
					try {
						fo.close();
					} catch (Exception ce) {
						if (LogSwitch.isEnabled()) {
							AppLogger.logger.error(ce.getMessage());
						}
					}
				}
			}
		} while (false);
		return bOK;
	}
	
	public static boolean appendRootBytes(String strFile, byte[] bytes) {
		return appendBytes(null, strFile, bytes);
	}

	/**
	 * Returns true only when at least six bytes can be read and the first three match isGifHeader;
	 * a missing or unreadable file gives false.
	 */
	public static boolean isGifFile(String strDir, String strFile) {
		boolean bRet = false;
		final File f = resolveFile(strDir, strFile);
		FileInputStream fi = null;
		do {
			if (f == null) {
				break;
			}
			try {
				byte data[] = new byte[7];
				fi = new FileInputStream(f);
				int nReadCount = fi.read(data, 0, 6);
				if (nReadCount == 6) {
					bRet = isGifHeader(data);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fi != null) {
					try {
						fi.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} while (false);

		return bRet;
	}
	
	public static boolean isRootGifFile(String strFile) {
		return isGifFile(null, strFile);
	}

	/**
	 * Compares the first three bytes with fixed values; an array shorter than three bytes throws
	 * inside the try and yields false.
	 */
	public static boolean isGifHeader(byte[] data) {
		boolean bRet = true;
		try {
			if (!(data[0] == 0x47 && data[1] == 0x49 && data[2] == 0x46)) {
				bRet = false;
			}
		} catch (Exception e) {
			bRet = false;
		}

		return bRet;
	}

	/**
	 * Replaces the file by deleting and recreating it before writing, so on a failed write the old
	 * contents are already gone.
	 */
	public static boolean writeBytes(String strDir, String strFile, byte[] bytes) {
		FileOutputStream fo = null;
		boolean bOK = false;
		do {
			if (!ensureDirExists(strDir)) {
				break;
			}
			boolean b = ensureParentDirs(strDir, strFile);
			if (!b) {
				if(LogSwitch.isEnabled()){
					AppLogger.logger.error("checkAndMkdirs fail:"+strDir+strFile);
				}
				break;
			}
			final File file = resolveFile(strDir, strFile);
			try {
				if (file.exists() && !file.delete()) {
					break;
				}
				if (!file.createNewFile()) {
					break;
				}
				fo = new FileOutputStream(file);

				fo.write(bytes, 0, bytes.length);
				fo.flush();
				fo.close();
				bOK = true;
			} catch (IOException e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			} finally {
				if (fo != null) {
					try {
						fo.close();
					} catch (Exception ce) {
						if (LogSwitch.isEnabled()) {
							AppLogger.logger.error("error = " + ce.getMessage());
						}
					}
				}
			}
		} while (false);
		return bOK;
	}
	
	public static boolean writeRootBytes(String strFile, byte[] bytes) {
		return writeBytes(null, strFile, bytes);
	}

	/**
	 * Returns null when the directory can't be ensured, the file is absent or reading fails; an
	 * existing empty file gives an empty array, not null.
	 */
	public static byte[] readBytes(String strDir, String strFile) {
		byte[] inputByte = null;
		do {
			final boolean bRet = ensureDirExists(strDir);
			if (false == bRet) {
				break;
			}

			FileInputStream in = null;
			final File file = resolveFile(strDir, strFile);

			try {
				if (file.exists()) {
					in = new FileInputStream(file);
					final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
					byte[] cacheByte = new byte[1024];
					int nCount = 0;

					// Reads in 1024-byte chunks until read returns -1, so a file of any size ends
					// up fully in memory.
					while ((nCount = in.read(cacheByte, 0, cacheByte.length)) != -1) {
						byteArrayOutputStream.write(cacheByte, 0, nCount);
					}

					if (in != null) {
						in.close();
					}

					inputByte = byteArrayOutputStream.toByteArray();
				}
			} catch (IOException e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);

		return inputByte;
	}
	
	public static byte[] readRootBytes(String strFile) {
		return readBytes(null, strFile);
	}

	/**
	 * The destination is opened with a plain FileOutputStream, which truncates an existing file; a
	 * missing source returns false before anything is written, and the finally block closes both
	 * streams on every path, including the successful return.
	 */
	public static boolean copyFile(String srcDir, String srcFile, String dstDir, String dstFile) {

		InputStream is = null;
		OutputStream os = null;
		try {
			final File srcFileObj = resolveFile(srcDir, srcFile);
			final File dstFileObj = resolveFile(dstDir, dstFile);
			if (srcFileObj.exists()) {
				is = new FileInputStream(srcFileObj);
			} else {
				return false;
			}
			os = new FileOutputStream(dstFileObj);

			final byte[] buf = new byte[1024];
			int len = 0;
			// Stops when read returns 0 or less; for a file stream, -1 marks the end.
			while ((len = is.read(buf)) > 0) {
				os.write(buf, 0, len);
			}
			is.close();
			return true;
		} 
		catch (Exception e) {
			if (LogSwitch.isEnabled()) {
				AppLogger.logger.error(e.toString());
			}
		} 
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error(e.toString());
					}
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error(e.toString());
					}
				}
			}
		}
		
		// reached only when the copy failed
		return false;
	}  
	
	public static boolean copyFromRoot(String srcFile, String dstFile) {
		return copyFile(null, srcFile, null, dstFile);
	}

	/**
	 * Uses File.renameTo and refuses to overwrite: it fails if the destination already exists, the
	 * source is missing, or the destination's parent folder can't be made.
	 */
	public static boolean moveFile(String srcDir, String srcFile, String dstDir, String dstFile) {		
		boolean ok = false;
		try {
			do {
				boolean b = ensureParentDirs(dstDir, dstFile);
				if (!b) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("error checkAndMkdirs");
					}
					break;
				}

				final File srcFileObj = resolveFile(srcDir, srcFile);
				final File dstFileObj = resolveFile(dstDir, dstFile);
				if (srcFileObj.exists()) {
				} else {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("src File not exist:" + srcDir+srcFile+" "+dstDir+dstFile);
					}
					break;
				}

				if (dstFileObj.exists()) {
					if (LogSwitch.isEnabled()) {
						AppLogger.logger.error("dst File exist:" + srcDir+srcFile+" "+dstDir+dstFile);
					}
					break;
				}

				ok = srcFileObj.renameTo(dstFileObj);
			} while (false);
		} catch (Exception e) {
			if (LogSwitch.isEnabled()) {
				AppLogger.logger.error(e.toString());
			}
		}
		return ok;
	}
	
	public static boolean moveFromRoot(String srcFile, String dstFile) {
		return moveFile(null, srcFile, null, dstFile);
	}

	public static InputStream openInputStream(String strDir, String strFile) {
		return openInputStream(resolveFile(strDir, strFile));
	}

	/**
	 * Returns null for a null file or when opening fails; the caller owns the returned stream and
	 * must close it.
	 */
	public static InputStream openInputStream(File file) {
		InputStream is = null;
		do {
			try {
				if (null == file) {
					break;
				}

				is = new FileInputStream(file);
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);

		return is;
	}

	public static OutputStream openOutputStream(String strDir, String strFile) {
		final File file = resolveFile(strDir, strFile);
		return openOutputStream(file);
	}

	/**
	 * FileOutputStream truncates an existing file, so the returned stream starts from empty
	 * contents; the caller must close it.
	 */
	public static OutputStream openOutputStream(File file) {
		OutputStream os = null;
		do {
			try {
				if (file == null) {
					break;
				}

				os = new FileOutputStream(file);
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);

		return os;
	}
	
	/**
	 * Returns false for an absent file as well as for a failed delete, so false alone doesn't tell
	 * the two apart.
	 */
	public static boolean deleteFile (String strDir, String strFile) {
		boolean delRet = false;
		do {
			boolean bRet = ensureDirExists(strDir);
			if (false == bRet) {
				break;
			}

			final File file = resolveFile(strDir, strFile);
			try {
				if (file.exists()) {
					delRet = file.delete();					
				}
			} catch (Exception e) {
				if (LogSwitch.isEnabled()) {
					AppLogger.logger.error("error = " + e.getMessage());
				}
			}
		} while (false);
		return delRet;
	}
	
	public static boolean deleteRootFile(String strFile) {
		return deleteFile(null, strFile);
	}
	
	public static boolean deleteFileWithLog(String strDir, String strFile) {
		if(LogSwitch.isEnabled()){
			AppLogger.logger.info("*********Note del:"+strDir+strFile);
		}
		return deleteRecursively(resolveFile(strDir, strFile));
	}

	/**
	 * Children are removed before their parent because File.delete only removes empty directories;
	 * the first child that fails stops the walk and returns false, leaving the rest in place.
	 */
	public static boolean deleteRecursively(File file){
		boolean ok = false;
		if (file != null) {
			if (file.isDirectory()) {
				String[] sonnames = file.list();
				for (int i = 0; i < sonnames.length; i++) {
					if (!deleteRecursively(new File(file, sonnames[i]))) {
						return ok;
					}
				}
			}
			ok = file.delete();
		}
		return ok;
	}

	/**
	 * With flag true the whole tree, directory included, goes through deleteRecursively; with flag
	 * false only plain files are deleted, so directories, the given one included, remain and
	 * report true once their contents are gone.
	 */
	public static boolean deleteDirectory(File file, boolean flag){
		boolean ok = false;
		if (flag) {
			ok = deleteRecursively(file);
		} else if (file == null)
			ok = false;
		else if (!file.exists())
			ok = false;
		else if (file.isDirectory()) {
			String[] sonnames = file.list();
			for (int i = 0; i < sonnames.length; i++) {
				if (!deleteDirectory(new File(file, sonnames[i]), false)) {
					return ok;
				}
			}
			ok = true;
		} else {
			ok = file.delete();
		}
		return ok;
	}

	/**
	 * A new byte array is zero-filled, so six zero bytes are written to the stream.
	 */
	public static void writeEmptyHeader(OutputStream stream) throws IOException {
		final byte[] bytes = new byte[6];
		stream.write(bytes, 0, 6);
	}

	/**
	 * Writes 44 zero bytes; the parameters don't affect the output.
	 */
	public static void writeEmptyRecord(DataOutputStream stream, long timestamp, long sequence, long pageId, int size, long objectId) throws IOException {
		final byte[] bytes = new byte[44];
		stream.write(bytes, 0, 44);
	}

	public static long getFolderSize(String strDir, boolean flag){
		return getFolderSize(new File(strDir), flag);
	}

	/**
	 * When flag is true, subdirectories aren't walked and only their own File.length() is added; a
	 * path that isn't a readable directory makes listFiles return null, so the size is 0.
	 */
	public static long getFolderSize(File file,boolean flag){
		long l = 0L;
		File afile[] = file.listFiles();
		if(afile != null){
			for(int i = 0; i < afile.length; i++)
	        {
	            if(afile[i].isDirectory() && !flag)
	                l += getFolderSize(afile[i], false);
	            else
	                l += afile[i].length();
	        }
		}
		return l;
	}
	
	/**
	 * mkdir creates only the last level, so the call does nothing when the parent folder is
	 * missing; its result isn't checked.
	 */
	public static void createDir(String path){
		try{
			File dir = new File(path);
			if(!dir.exists())
				dir.mkdir();
		}catch(Exception e){
			if(LogSwitch.isEnabled()){
				AppLogger.logger.error("error = " + e.getMessage());
			}
		}
	}

	/**
	 * The size is what available() reports on a freshly opened stream; a missing file or any
	 * exception gives 0, and the stream is handed to IoUtils.close in every case.
	 */
	public static long getFileSize(File f){
        long size = 0;
        FileInputStream in = null;
        try {
        	if(f.exists()){
        		in = new FileInputStream(f);
                size = in.available();
        	}else
        		in = null;
        } catch (Exception e) {
            return size;
        }
        finally {
        	com.cyvofen.client.business.util.IoUtils.close(in);
        }
        return size;
    }
}
