/*
 * Runs a single MapReduce job that reads four fixed text files (morning and afternoon order and
 * trade data), each through its own mapper, and combines the mapped records by key in sortReducer.
 * Command-line arguments set the reducer count (args[0]), the input split size limits (args[1],
 * args[2]) and two reduce-side shuffle memory fractions (args[3], args[4]). The output directory
 * is deleted before the job is submitted. The call then blocks until the job finishes and prints
 * whether it succeeded.
 */
package driver;

import mapper.OrderSelectAMMapper;
import mapper.OrderSelectPMMapper;
import mapper.TradeSelectAMMapper;
import mapper.TradeSelectPMMapper;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.MultipleInputs;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

import reducer.sortReducer;

public class DataDriver {
	public static void main(String[] args) throws Exception {
		Path inputPathOrderAM = new Path("data/order/am_hq_order_spot.txt");
		Path inputPathOrderPM = new Path("data/order/pm_hq_order_spot.txt");
		Path inputPathTradeAM = new Path("data/trade/am_hq_trade_spot.txt");
		Path inputPathTradePM = new Path("data/trade/pm_hq_trade_spot.txt");
		Path output = new Path("output");
		// At least five arguments are required; fewer raise ArrayIndexOutOfBoundsException before
		// any job is built.
		int numReducers = Integer.parseInt(args[0]);
		Configuration conf1 = new Configuration();
		// The minimum and maximum split sizes, in bytes, decide how each input file is cut into
		// map tasks.
		conf1.set("mapreduce.input.fileinputformat.split.minsize", args[1]);
		conf1.set("mapreduce.input.fileinputformat.split.maxsize", args[2]);
		conf1.set("mapreduce.reduce.shuffle.input.buffer.percent", args[3]);
		conf1.set("mapreduce.reduce.shuffle.memory.limit.percent", args[4]);
		FileSystem fs = FileSystem.get(conf1);
		// The job refuses to start if its output directory already exists, so the previous run's
		// output is removed recursively.
		fs.delete(output,true);
		
		Job OrderSelectJob = Job.getInstance(conf1);
		OrderSelectJob.setNumReduceTasks(numReducers);
		OrderSelectJob.setJarByClass(DataDriver.class);
		OrderSelectJob.setReducerClass(sortReducer.class);
		// No map output classes are set, so they default to these, and every mapper must emit Text
		// keys and Text values.
		OrderSelectJob.setOutputKeyClass(Text.class);
		OrderSelectJob.setOutputValueClass(Text.class);
		// MultipleInputs pairs each path with its own mapper, and all four feed the same reducers.
		MultipleInputs.addInputPath(OrderSelectJob, inputPathOrderAM, TextInputFormat.class, OrderSelectAMMapper.class);
		MultipleInputs.addInputPath(OrderSelectJob, inputPathOrderPM, TextInputFormat.class, OrderSelectPMMapper.class);
		MultipleInputs.addInputPath(OrderSelectJob, inputPathTradeAM, TextInputFormat.class, TradeSelectAMMapper.class);
		MultipleInputs.addInputPath(OrderSelectJob, inputPathTradePM, TextInputFormat.class, TradeSelectPMMapper.class);

		FileOutputFormat.setOutputPath(OrderSelectJob, output);
		// Passing true prints job progress while the call blocks.
		boolean orderSelectSuccess = OrderSelectJob.waitForCompletion(true);

		if (orderSelectSuccess) {
			System.out.println("Job completed successfully");
		} else {
			System.out.println("Job failed");
		}
	}
}
