package clean;

public class AvRecordT extends AvRecordQ {
}
