#!/usr/bin/env python3
"""Stand-in for the lottery API server (NetworkService's BASE_URL), which can't be had here.

It serves, under /api/, only the endpoints the app calls (data/remote/PublicService.kt and
AuthenticatedService.kt), with the JSON names of the app's request models and response classes.
All state is in memory and is lost when the stub stops. Python 3 standard library only.

    python3 stubs/stl_api_stub.py --port 8080 --credits 1000

then start the app with -Dstl.baseUrl=http://127.0.0.1:8080/api/

Results are drawn for the past days at start-up and for each schedule as it closes; bets on a
drawn schedule become winners (credited with their winnings) or losers.
"""

import argparse
import itertools
import json
import math
import random
import secrets
import string
import threading
from datetime import date, datetime, time, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PREFIX = "/api"
DAYS_DRAWN_AT_START = 7
PER_PAGE = 15

# The draws on offer. `type` is the key the app maps (enums/Draws.kt); `parts` is how many numbers
# a combination has and `highest` the highest number each may be. Schedule ids are unique across
# games, since a bet names only its schedule.
GAMES = [
    {"id": 1, "type": "2D", "name": "2D", "parts": 2, "highest": 31,
     "minimum_bet": 5, "maximum_bet": 500, "ratio_bet": 10, "ratio_win": 4000,
     "schedules": [(1, time(11, 0)), (2, time(16, 0)), (3, time(21, 0))]},
    {"id": 2, "type": "L2", "name": "STL 2D", "parts": 2, "highest": 9,
     "minimum_bet": 5, "maximum_bet": 500, "ratio_bet": 10, "ratio_win": 700,
     "schedules": [(4, time(10, 30)), (5, time(15, 0)), (6, time(19, 0))]},
    {"id": 3, "type": "3D", "name": "Swertres 3D", "parts": 3, "highest": 9,
     "minimum_bet": 5, "maximum_bet": 500, "ratio_bet": 10, "ratio_win": 4500,
     "schedules": [(7, time(11, 0)), (8, time(16, 0)), (9, time(21, 0))]},
    {"id": 4, "type": "4D", "name": "4D", "parts": 4, "highest": 9,
     "minimum_bet": 10, "maximum_bet": 500, "ratio_bet": 10, "ratio_win": 40000,
     "schedules": [(10, time(21, 0))]},
]

CASH_IN = "cash-in"
CASH_OUT = "cash-out"


class ApiError(Exception):
    def __init__(self, status, message, errors=None):
        super().__init__(message)
        self.status = status
        self.body = {"message": message}
        if errors is not None:
            self.body["errors"] = errors


def validation_error(errors):
    """422 in the shape the app reads (services/models/ErrorResponse): message and errors."""
    messages = [m for field in errors.values() for m in field]
    message = messages[0]
    if len(messages) > 1:
        message += " (and %d more error%s)" % (len(messages) - 1, "s" if len(messages) > 2 else "")
    return ApiError(422, message, errors)


def now():
    return datetime.now()


def stamp(moment):
    return moment.isoformat(timespec="microseconds")


def schedule_name(at):
    return "%d:%02d %s" % ((at.hour - 1) % 12 + 1, at.minute, "AM" if at.hour < 12 else "PM")


def orderings(parts):
    """Distinct orderings of a combination's numbers, as BetWinningsUtils counts them."""
    seen = []
    for p in itertools.permutations(parts):
        joined = "-".join(p)
        if joined not in seen:
            seen.append(joined)
    return seen


def winnings(combination, bet_type, amount, ratio_bet, ratio_win):
    """The same sum as the app's BetWinningsUtils.calculateWinnings."""
    stake = float(amount)
    if bet_type != "T":
        stake = stake / len(orderings(combination.split("-")))
    return int((stake * ratio_win) / ratio_bet)


class Store:
    def __init__(self, starting_credits):
        self.lock = threading.Lock()
        self.starting_credits = starting_credits
        self.random = random.Random()
        self.users = []
        self.tokens = {}
        self.credits = []
        self.transactions = []
        self.requests = []
        self.results = {}
        self.codes = set()
        self.ids = {}
        self.games = {g["id"]: g for g in GAMES}
        self.schedules = {sid: (g, at) for g in GAMES for sid, at in g["schedules"]}
        self.first_day = now().date() - timedelta(days=DAYS_DRAWN_AT_START)
        self.draw_due()

    def next_id(self, kind):
        self.ids[kind] = self.ids.get(kind, 0) + 1
        return self.ids[kind]

    def new_code(self, prefix):
        while True:
            code = prefix + "".join(self.random.choice(string.ascii_uppercase + string.digits)
                                    for _ in range(8))
            if code not in self.codes:
                self.codes.add(code)
                return code

    # Users and tokens

    def user_json(self, user):
        return {k: user[k] for k in ("id", "first_name", "last_name", "phone", "birthday", "type",
                                     "credits", "created_at", "updated_at")}

    def register(self, body):
        errors = {}
        phone = str(body.get("phone") or "").strip()
        if not phone:
            errors["phone"] = ["The phone field is required."]
        elif any(u["phone"] == phone for u in self.users):
            errors["phone"] = ["The phone has already been taken."]
        for field, label in (("first_name", "first name"), ("last_name", "last name")):
            if not str(body.get(field) or "").strip():
                errors[field] = ["The %s field is required." % label]
        birthday = str(body.get("birthday") or "").strip()
        if not birthday:
            errors["birthday"] = ["The birthday field is required."]
        else:
            try:
                datetime.strptime(birthday, "%Y-%m-%d")
            except ValueError:
                errors["birthday"] = ["The birthday does not match the format Y-m-d."]
        password = str(body.get("password") or "")
        if not password:
            errors["password"] = ["The password field is required."]
        elif password != str(body.get("password_confirmation") or ""):
            errors["password"] = ["The password confirmation does not match."]
        if errors:
            raise validation_error(errors)

        moment = now()
        user = {"id": self.next_id("user"), "first_name": str(body["first_name"]).strip(),
                "last_name": str(body["last_name"]).strip(), "phone": phone, "birthday": birthday,
                "type": "user", "credits": 0, "password": password,
                "created_at": stamp(moment), "updated_at": stamp(moment)}
        self.users.append(user)
        if self.starting_credits:
            self.add_credit(user, CASH_IN, self.starting_credits, "Starting credits", moment)
        return 201, self.user_json(user)

    def login(self, body):
        username = str(body.get("username") or "").strip()
        password = str(body.get("password") or "")
        errors = {}
        if not username:
            errors["username"] = ["The username field is required."]
        if not password:
            errors["password"] = ["The password field is required."]
        if errors:
            raise validation_error(errors)
        user = next((u for u in self.users if u["phone"] == username), None)
        if user is None or user["password"] != password:
            raise validation_error({"username": ["These credentials do not match our records."]})
        token = secrets.token_hex(20)
        self.tokens[token] = user
        return 200, {"token": token}

    def authenticated_user(self, headers):
        header = headers.get("Authorization") or ""
        scheme, _, token = header.partition(" ")
        user = self.tokens.get(token.strip()) if scheme.lower() == "bearer" else None
        if user is None:
            raise ApiError(401, "Unauthenticated.")
        return user

    # Credits

    def add_credit(self, user, operation, amount, remarks, moment):
        user["credits"] += amount
        user["updated_at"] = stamp(moment)
        entry = {"id": self.next_id("credit"), "user_id": user["id"], "operation": operation,
                 "remarks": remarks, "amount": amount, "new_balance": user["credits"],
                 "created_at": stamp(moment), "updated_at": stamp(moment)}
        self.credits.append(entry)
        return entry

    def without_owner(self, entry):
        """A credits entry or credit request as the app sees it."""
        return {k: v for k, v in entry.items() if k != "user_id"}

    def credit_request(self, user, body):
        errors = {}
        operation = body.get("operation")
        if operation not in (CASH_IN, CASH_OUT):
            errors["operation"] = ["The operation must be %s or %s." % (CASH_IN, CASH_OUT)]
        amount = body.get("amount")
        if not isinstance(amount, int) or isinstance(amount, bool) or amount < 1:
            errors["amount"] = ["The amount must be a whole number of at least 1."]
        elif operation == CASH_OUT and amount > user["credits"]:
            errors["amount"] = ["The amount may not be greater than your available credits."]
        if errors:
            raise validation_error(errors)
        moment = now()
        request = {"id": self.next_id("request"), "user_id": user["id"],
                   "code": self.new_code("CR"), "status": "pending", "operation": operation,
                   "amount": amount if operation == CASH_IN else -amount,
                   "created_at": stamp(moment), "updated_at": stamp(moment)}
        self.requests.append(request)
        return 201, self.without_owner(request)

    # Games, draws and bets

    def games_json(self):
        return [{"id": g["id"], "type": g["type"], "name": g["name"],
                 "minimum_bet": g["minimum_bet"], "maximum_bet": g["maximum_bet"],
                 "ratio_bet": g["ratio_bet"], "ratio_win": g["ratio_win"],
                 "game_schedules": [{"id": sid, "name": schedule_name(at)}
                                    for sid, at in g["schedules"]]}
                for g in GAMES]

    def draw_due(self):
        """Draws every schedule that has closed since the first day, oldest first."""
        moment = now()
        due = []
        day = self.first_day
        while day <= moment.date():
            for sid, (game, at) in self.schedules.items():
                closes = datetime.combine(day, at)
                if closes <= moment and (sid, day) not in self.results:
                    due.append((closes, sid, day))
            day += timedelta(days=1)
        for closes, sid, day in sorted(due):
            game, at = self.schedules[sid]
            numbers = [self.random.randint(1 if game["highest"] > 9 else 0, game["highest"])
                       for _ in range(game["parts"])]
            width = len(str(game["highest"]))
            result = {"id": self.next_id("result"), "type": game["type"], "game": game["name"],
                      "schedule_id": sid, "schedule": schedule_name(at), "date": day.isoformat(),
                      "winning_combination": "-".join("%0*d" % (width, n) for n in numbers),
                      "winning_combinations_2": ["%0*d" % (width, n) for n in numbers],
                      "numbers": numbers, "created_at": stamp(closes)}
            self.results[(sid, day)] = result
            self.settle(result, closes)

    def settle(self, result, moment):
        for transaction in self.transactions:
            if (transaction["schedule_id"], transaction["draw_date"]) != (result["schedule_id"],
                                                                          date.fromisoformat(result["date"])):
                continue
            user = next(u for u in self.users if u["id"] == transaction["user_id"])
            for record in transaction["records"]:
                numbers = [int(p) for p in record["combination"].split("-")]
                if record["type"] == "T":
                    won = numbers == result["numbers"]
                else:
                    won = sorted(numbers) == sorted(result["numbers"])
                record["is_winner"] = won
                record["is_credited"] = won
                if won:
                    amount = winnings(record["combination"], record["type"], record["amount"],
                                      transaction["ratio_bet"], transaction["ratio_win"])
                    record["credits"].append(self.add_credit(
                        user, "win", amount, "Won %s %s on %s %s %s (%s)" % (
                            record["combination"], record["type"], result["game"],
                            result["schedule"], result["date"], transaction["code"]), moment))
            transaction["updated_at"] = stamp(moment)

    def check_bet(self, game, bet, balance):
        """The reason a bet is refused, or None."""
        combination = bet.get("combination")
        parts = combination.split("-") if isinstance(combination, str) else []
        width = len(str(game["highest"]))
        if (len(parts) != game["parts"]
                or not all(p.isascii() and p.isdigit() and len(p) <= width and int(p) <= game["highest"]
                           for p in parts)):
            return "Invalid combination %s for %s." % (combination, game["name"])
        if bet.get("type") not in ("T", "R"):
            return "The type must be T (target) or R (ramble)."
        amount = bet.get("amount")
        if not isinstance(amount, int) or isinstance(amount, bool):
            return "The amount must be a whole number."
        if amount < game["minimum_bet"]:
            return "The minimum bet is %d." % game["minimum_bet"]
        if amount > game["maximum_bet"]:
            return "The maximum bet is %d." % game["maximum_bet"]
        if amount > balance:
            return "Insufficient credits."
        return None

    def bet(self, user, body):
        errors = {}
        schedule_id = body.get("schedule_id")
        if type(schedule_id) is not int or schedule_id not in self.schedules:
            errors["schedule_id"] = ["The selected schedule is invalid."]
        bets = body.get("bets")
        if not isinstance(bets, list) or not bets or not all(isinstance(b, dict) for b in bets):
            errors["bets"] = ["The bets field is required."]
        if errors:
            raise validation_error(errors)

        game, at = self.schedules[schedule_id]
        moment = now()
        # A bet goes on the schedule's next draw: today's if it has not closed, else tomorrow's.
        draw_date = moment.date() if moment < datetime.combine(moment.date(), at) \
            else moment.date() + timedelta(days=1)
        transaction = {"id": None, "user_id": user["id"], "code": None, "type": game["type"],
                       "ratio_bet": game["ratio_bet"], "ratio_win": game["ratio_win"],
                       "total_amount": 0, "created_at": stamp(moment), "updated_at": stamp(moment),
                       "schedule_id": schedule_id, "draw_date": draw_date, "records": []}
        accepted = []
        results = []
        for bet in bets:
            echo = {"combination": bet.get("combination"), "amount": bet.get("amount"),
                    "type": bet.get("type")}
            reason = self.check_bet(game, bet, user["credits"] - transaction["total_amount"])
            if reason:
                results.append({"status": "failed", "bet": echo, "message": reason})
                continue
            parts = bet["combination"].split("-")
            record = {"id": None, "combination": bet["combination"],
                      "combinations": [bet["combination"]] if bet["type"] == "T" else orderings(parts),
                      "amount": bet["amount"], "is_winner": None, "is_credited": None,
                      "type": bet["type"], "credits": []}
            transaction["records"].append(record)
            transaction["total_amount"] += bet["amount"]
            accepted.append(record)
            results.append({"status": "success", "bet": echo, "message": "Bet placed.",
                            "record": record})

        if accepted:
            transaction["id"] = self.next_id("transaction")
            transaction["code"] = self.new_code("TX")
            for record in accepted:
                record["id"] = self.next_id("record")
                record["credits"].append(self.add_credit(
                    user, "bet", -record["amount"], "Bet %s %s on %s %s %s (%s)" % (
                        record["combination"], record["type"], game["name"], schedule_name(at),
                        draw_date.isoformat(), transaction["code"]), moment))
            self.transactions.append(transaction)
        return 200, {"results": [self.bet_result_json(r) for r in results],
                     "transaction": self.transaction_json(transaction) if accepted else None}

    def bet_result_json(self, result):
        if "record" in result:
            return dict(result, record=self.record_json(result["record"]))
        return result

    def record_json(self, record):
        return dict(record, credits=[self.without_owner(c) for c in record["credits"]])

    def transaction_json(self, transaction):
        game, at = self.schedules[transaction["schedule_id"]]
        return {"id": transaction["id"], "code": transaction["code"], "type": transaction["type"],
                "ratio_bet": transaction["ratio_bet"], "ratio_win": transaction["ratio_win"],
                "total_amount": transaction["total_amount"],
                "created_at": transaction["created_at"], "updated_at": transaction["updated_at"],
                "schedule": {"id": transaction["schedule_id"], "name": schedule_name(at),
                             "date": transaction["draw_date"].isoformat(),
                             "time_open": "00:00:00", "time_close": at.strftime("%H:%M:%S")},
                "records": [self.record_json(r) for r in transaction["records"]]}

    def result_json(self, result):
        return {k: v for k, v in result.items() if k not in ("numbers", "schedule_id")}


def paginate(items, query):
    """Newest first, a page at a time, in the shape of PaginatedResponse."""
    def number(name, default):
        try:
            value = int(query.get(name, [default])[0])
        except ValueError:
            return default
        return value if value > 0 else default

    page = number("page", 1)
    per_page = number("per_page", PER_PAGE)
    total = len(items)
    last_page = max(1, math.ceil(total / per_page))
    start = (page - 1) * per_page
    chunk = list(reversed(items))[start:start + per_page]
    return 200, {"data": chunk,
                 "meta": {"current_page": page, "last_page": last_page, "per_page": per_page,
                          "total": total, "from": start + 1 if chunk else None,
                          "to": start + len(chunk) if chunk else None}}


class Handler(BaseHTTPRequestHandler):
    store = None

    def do_GET(self):
        self.handle_api("GET")

    def do_POST(self):
        self.handle_api("POST")

    def handle_api(self, method):
        url = urlsplit(self.path)
        path = url.path.rstrip("/")
        query = parse_qs(url.query)
        store = self.store
        length = int(self.headers.get("Content-Length") or 0)
        self.raw_body = self.rfile.read(length) if length else b""
        try:
            with store.lock:
                store.draw_due()
                status, answer = self.route(store, method, path, query)
        except ApiError as error:
            status, answer = error.status, error.body
        self.send_json(status, answer)

    def route(self, store, method, path, query):
        if not path.startswith(PREFIX + "/"):
            raise ApiError(404, "Not found.")
        path = path[len(PREFIX):]
        if (method, path) == ("POST", "/users"):
            return store.register(self.read_body())
        if (method, path) == ("POST", "/users/auth"):
            return store.login(self.read_body())
        if (method, path) == ("GET", "/games/results"):
            return paginate([store.result_json(r) for r in sorted(
                store.results.values(), key=lambda r: r["id"])], query)

        routes = {("GET", "/users/me"), ("GET", "/games"), ("POST", "/games/bet"),
                  ("GET", "/games/history"), ("GET", "/credits/history"),
                  ("GET", "/credits/request-history"), ("POST", "/credits/request")}
        if (method, path) not in routes:
            raise ApiError(404, "Not found.")
        user = store.authenticated_user(self.headers)
        if path == "/users/me":
            return 200, store.user_json(user)
        if path == "/games":
            return 200, store.games_json()
        if path == "/games/bet":
            return store.bet(user, self.read_body())
        if path == "/games/history":
            return paginate([store.transaction_json(t) for t in store.transactions
                             if t["user_id"] == user["id"]], query)
        if path == "/credits/history":
            return paginate([store.without_owner(c) for c in store.credits
                             if c["user_id"] == user["id"]], query)
        if path == "/credits/request-history":
            return paginate([store.without_owner(r) for r in store.requests
                             if r["user_id"] == user["id"]], query)
        return store.credit_request(user, self.read_body())

    def read_body(self):
        if not self.raw_body.strip():
            return {}
        try:
            body = json.loads(self.raw_body)
        except ValueError:
            raise ApiError(400, "The request body is not valid JSON.")
        if not isinstance(body, dict):
            raise ApiError(400, "The request body must be a JSON object.")
        return body

    def send_json(self, status, answer):
        data = json.dumps(answer).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the lottery API server.")
    parser.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1 (default 8080)")
    parser.add_argument("--credits", type=int, default=1000,
                        help="a new user's starting credit balance (default 1000)")
    args = parser.parse_args()
    Handler.store = Store(args.credits)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("STL API stub on http://127.0.0.1:%d%s/" % (server.server_address[1], PREFIX), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
