/*
 * Stand-in for the app's remote hosts (config endpoint, download bases, upload receivers), which can't be
 * had here. Runs and tests point those host names at 127.0.0.1 (-Djdk.net.hosts.file=stubs/server/hosts)
 * and trust stubs/server/truststore.p12. It serves files by host and path from its data folders, with
 * HTTP Range, and stores what is posted to it under its received folder.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer
{
	private static StandInServer running;

	private final List<File> dataDirs;
	private final File receivedDir;
	private File requestLog;
	private final AtomicInteger counter = new AtomicInteger();
	private HttpServer http;
	private HttpsServer https;

	public StandInServer(List<File> dataDirs, File receivedDir)
	{
		this.dataDirs = dataDirs;
		this.receivedDir = receivedDir;
	}

	/**
	 * Starts the server of this run once, on ports 80 and 443 of its loopback address (-Dstandin.address,
	 * default 127.0.0.1: each parallel test JVM has its own, named in its hosts file), from the project folder;
	 * after stop(), starts it again there.
	 */
	public static synchronized StandInServer startDefault() throws Exception
	{
		File base = new File(System.getProperty("standin.base", "."));
		String address = System.getProperty("standin.address", "127.0.0.1");
		boolean first = running == null;
		if (first)
		{
			List<File> dirs = new ArrayList<>();
			dirs.add(new File(base, "stubs/server/data"));
			dirs.add(new File(base, "target/server-data"));
			running = new StandInServer(dirs, new File(base, "target/server-received"));
			running.requestLog = new File(running.receivedDir, "requests-" + address + ".log");
		}
		if (running.http == null)
		{
			try
			{
				running.start(address, 80, 443, new File(base, "stubs/server/keystore.p12"), "standin".toCharArray());
				if (first)
				{
					running.requestLog.delete();
				}
			}
			catch (java.net.BindException e)
			{
				// The server of this JVM already runs, started from another test sandbox's copy of
				// this class: this copy shares its folders and its request log.
			}
		}
		return running;
	}

	public void start(String address, int httpPort, int httpsPort, File keyStore, char[] password) throws Exception
	{
		InetSocketAddress local = new InetSocketAddress(address, httpPort);
		http = HttpServer.create(local, 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();

		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore))
		{
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		// Sets up the JDK's TLS tables now, before a test runner puts another security provider first.
		ssl.createSSLEngine();
		https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", this::handle);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
	}

	/** Stops serving, as hosts that can't be reached (a phone without network); startDefault serves again. */
	public void stop()
	{
		if (http != null)
		{
			http.stop(0);
			https.stop(0);
			http = null;
		}
	}

	/** The requests served so far, one line each: method, host, path, status. */
	public synchronized List<String> requests()
	{
		try
		{
			return requestLog.isFile() ? Files.readAllLines(requestLog.toPath()) : new ArrayList<>();
		}
		catch (IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	public File receivedDir()
	{
		return receivedDir;
	}

	private void handle(HttpExchange ex) throws IOException
	{
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceAll(":\\d+$", "");
		String path = ex.getRequestURI().getPath();
		int status;
		try
		{
			if ("POST".equals(ex.getRequestMethod()))
			{
				status = receive(ex, host, path);
			}
			else
			{
				status = serve(ex, host, path);
			}
		}
		catch (IOException e)
		{
			status = 500;
			reply(ex, status, e.toString().getBytes(StandardCharsets.UTF_8));
		}
		synchronized (this)
		{
			receivedDir.mkdirs();
			Files.write(requestLog.toPath(), (ex.getRequestMethod() + " " + host + path + " " + status + "\n")
					.getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
		}
		System.out.println("stand-in server: " + ex.getRequestMethod() + " " + host + path + " " + status);
		ex.close();
	}

	private int serve(HttpExchange ex, String host, String path) throws IOException
	{
		File file = null;
		String rel = URLDecoder.decode(path, "UTF-8");
		if (!rel.contains(".."))
		{
			for (File dir : dataDirs)
			{
				File f = new File(new File(dir, host), rel);
				if (f.isFile())
				{
					file = f;
					break;
				}
			}
		}
		if (file == null)
		{
			return reply(ex, 404, ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
		}
		long length = file.length();
		long from = 0, to = length - 1;
		int status = 200;
		String range = ex.getRequestHeaders().getFirst("Range");
		Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
		if (m != null && m.matches())
		{
			if (!m.group(1).isEmpty())
			{
				from = Long.parseLong(m.group(1));
				if (!m.group(2).isEmpty())
				{
					to = Math.min(to, Long.parseLong(m.group(2)));
				}
			}
			else if (!m.group(2).isEmpty())
			{
				from = Math.max(0, length - Long.parseLong(m.group(2)));
			}
			if (from >= length || from > to)
			{
				ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
				return reply(ex, 416, new byte[0]);
			}
			status = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		ex.getResponseHeaders().set("Content-Type", Files.probeContentType(file.toPath()) == null
				? "application/octet-stream" : Files.probeContentType(file.toPath()));
		long count = to - from + 1;
		ex.sendResponseHeaders(status, count == 0 ? -1 : count);
		try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody())
		{
			in.seek(from);
			byte[] buf = new byte[8192];
			while (count > 0)
			{
				int n = in.read(buf, 0, (int) Math.min(buf.length, count));
				if (n < 0)
				{
					break;
				}
				out.write(buf, 0, n);
				count -= n;
			}
		}
		return status;
	}

	/** Stores a urlencoded form or the parts of a multipart upload; 400 for a body it can't read. */
	private int receive(HttpExchange ex, String host, String path) throws IOException
	{
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] body = ex.getRequestBody().readAllBytes();
		File dir = new File(receivedDir, host + path.replace('/', '_'));
		String stamp = System.currentTimeMillis() + "-" + ProcessHandle.current().pid() + "-" + counter.incrementAndGet();
		if (type != null && type.startsWith("multipart/form-data"))
		{
			Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
			List<byte[][]> parts = b.find() ? multipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1)) : null;
			if (parts == null || parts.isEmpty())
			{
				return reply(ex, 400, "malformed multipart body".getBytes(StandardCharsets.UTF_8));
			}
			dir.mkdirs();
			StringBuilder fields = new StringBuilder();
			for (byte[][] part : parts)
			{
				String head = new String(part[0], StandardCharsets.UTF_8);
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
				Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
				String field = name.find() ? name.group(1) : "part";
				if (fileName.find())
				{
					String safe = new File(fileName.group(1)).getName();
					Files.write(new File(dir, stamp + "-" + field + "-" + safe).toPath(), part[1]);
				}
				else
				{
					fields.append(field).append('=').append(new String(part[1], StandardCharsets.UTF_8)).append('\n');
				}
			}
			Files.write(new File(dir, stamp + "-fields.txt").toPath(), fields.toString().getBytes(StandardCharsets.UTF_8));
		}
		else if (type != null && type.startsWith("application/x-www-form-urlencoded") && body.length > 0)
		{
			StringBuilder fields = new StringBuilder();
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq <= 0)
				{
					return reply(ex, 400, "malformed form body".getBytes(StandardCharsets.UTF_8));
				}
				fields.append(URLDecoder.decode(pair.substring(0, eq), "UTF-8")).append('=')
						.append(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")).append('\n');
			}
			dir.mkdirs();
			Files.write(new File(dir, stamp + "-form.txt").toPath(), fields.toString().getBytes(StandardCharsets.UTF_8));
		}
		else
		{
			return reply(ex, 400, "unsupported or empty body".getBytes(StandardCharsets.UTF_8));
		}
		return reply(ex, 200, "received".getBytes(StandardCharsets.UTF_8));
	}

	/** Splits a multipart body into {headers, content} pairs; null when a part has no header end. */
	private static List<byte[][]> multipart(byte[] body, byte[] boundary)
	{
		List<byte[][]> parts = new ArrayList<>();
		int at = indexOf(body, boundary, 0);
		while (at >= 0)
		{
			int start = at + boundary.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
			{
				return parts;
			}
			int next = indexOf(body, boundary, start);
			if (next < 0)
			{
				return null;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next)
			{
				return null;
			}
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			content.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
			parts.add(new byte[][] {java.util.Arrays.copyOfRange(body, start, headEnd), content.toByteArray()});
			at = next;
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from)
	{
		outer:
		for (int i = from; i <= data.length - pattern.length; i++)
		{
			for (int j = 0; j < pattern.length; j++)
			{
				if (data[i + j] != pattern[j])
				{
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static int reply(HttpExchange ex, int status, byte[] body) throws IOException
	{
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0)
		{
			try (OutputStream out = ex.getResponseBody())
			{
				out.write(body);
			}
		}
		return status;
	}

	/** Runs the server until the process is stopped. */
	public static void main(String[] args) throws Exception
	{
		startDefault();
		Thread.currentThread().join();
	}
}
