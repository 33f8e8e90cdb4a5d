/*
 * Reads two local files, email.txt and the properties file emailtest.ini, and prints what it finds
 * to the console. Only emadds runs from main; it collects consecutively numbered u keys into an
 * array and prints them. brtest echoes email.txt one line per second, and protest prints username,
 * password and sleep, then writes a nowsend value back to the file.
 */
package gmail;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class test {
	public static void main(String[] args) throws IOException, InterruptedException {
		emadds();
	}
	static void brtest() throws IOException, InterruptedException
	{
		String error="";//激活错误提示为空
		 BufferedReader br = null;
		 String line="";

		 try {
			 br = new BufferedReader(new FileReader(new File("email.txt")));//读取号码配置文件
				line=br.readLine();//读入第一行号码
			} catch (Exception e) {
				error=e.getMessage();
			}
			System.out.print(error);
			// br stays null when opening the file failed, so the loop is skipped after printing
			// the error message.
			if(br != null)
			{
				while (line != null) {//循环条件
					
		System.out.println(line);
					line = br.readLine(); // 一次读入一行，直到读入null为文件结束
					Thread.sleep(1000);
				}
				br.close();
				}
		
		
	}
	
	static void protest() throws FileNotFoundException, IOException{
		
		Properties props = new Properties();
		InputStream in = new BufferedInputStream(new FileInputStream(
				new File("emailtest.ini")));// 读取配置文件
		String username;
		String password;
		int sleep;
		props.load(in);//激活配置文件
		in.close();//关闭
		username=props.getProperty("username");
		System.out.println(username);
		password=props.getProperty("password");
		System.out.println(password);
		// Integer.parseInt throws NumberFormatException if sleep is absent or not a number.
		sleep=Integer.parseInt(props.getProperty("sleep"));
		System.out.println(sleep);
		
		props.put("nowsend", "3");
		System.out.println(props.getProperty("nowsend"));
		// Rewrites emailtest.ini with every loaded key plus nowsend; comments and key order
		// already in the file are not kept.
		props.store(new FileOutputStream("emailtest.ini"), null);
}
	
	static void emadds() throws FileNotFoundException, IOException
	{
		Properties props = new Properties();
		InputStream in = new BufferedInputStream(new FileInputStream(
		new File("emailtest.ini")));
		props.load(in);//激活配置文件
		in.close();//关闭
		
		
		// 依次读取 u1、u2……，直到某个键不存在
		int i=1;
		// 下标0不用；每个u键都在props里，循环还要多读一位，所以长度为props.size()+2
		String[] username=new String[props.size()+2];
		username[i]=props.getProperty("u"+i);
		while(username[i]!=null)
		{
			i++;
			username[i]=props.getProperty("u"+i);
			
		}
		// The loop stops at the first missing key, so i is one past the last address: with u1 and
		// u2 set and u3 absent, i ends at 3 and becomes 2.
		i--;
		System.out.println("共获取地址数："+i);
		
		int j=1;
		// If u1 is missing, i is 0 here and nothing is printed.
		for(j=1;j<=i;j++)
		{
		
			System.out.println(username[j]);
			
		}
	}
}
