package clean;

public class AvRecordW extends AvRecordQ {
}
