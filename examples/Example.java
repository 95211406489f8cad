import com.elmeto.cdkc.Cotr;

// Converts one WGS84 point: java -cp target/classes examples/Example.java LATITUDE LONGITUDE
public class Example {
    public static void main(String[] args) {
        Cotr cotr = new Cotr();
        // Latitude comes first; a missing or non-numeric argument throws before any conversion.
        cotr.w84tcd(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
        System.out.println(cotr.getXyx() + " " + cotr.getXyy());
    }
}
